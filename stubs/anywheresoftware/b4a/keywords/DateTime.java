// Stand-in for the B4J runtime class anywheresoftware.b4a.keywords.DateTime, written from this project's calls.
package anywheresoftware.b4a.keywords;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/** Times are milliseconds since 1970 (UTC); the fields are read in the local time zone. */
public class DateTime {
	public long getNow() {
		return System.currentTimeMillis();
	}

	public int GetYear(long ticks) {
		return local(ticks).getYear();
	}

	public int GetMonth(long ticks) {
		return local(ticks).getMonthValue();
	}

	public int GetDayOfMonth(long ticks) {
		return local(ticks).getDayOfMonth();
	}

	public int GetHour(long ticks) {
		return local(ticks).getHour();
	}

	public int GetMinute(long ticks) {
		return local(ticks).getMinute();
	}

	public int GetSecond(long ticks) {
		return local(ticks).getSecond();
	}

	private static ZonedDateTime local(long ticks) {
		return Instant.ofEpochMilli(ticks).atZone(ZoneId.systemDefault());
	}
}
