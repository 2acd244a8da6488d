#!/usr/bin/env python3
"""Stand-in for the cashless payment device (a device is not rebuilt here): answers the configurator's serial
protocol, one command line in and one reply line out, on standard input and output (stubs/device.sh puts it
on a pseudo-terminal).

It starts from a settings file of the lines that the configurator sends (MAXCREDIT(100),
TOKENSPRICESET(0,150,2), ...) plus SNREAD(serial), keeps each NAME's values from the last NAME(values), answers
NAME? with NAMEGET(values), and on SAVESETTINGS writes the values back to that file. A command that it
doesn't know gets no answer.

Usage: device.py SETTINGS_FILE
"""
import re
import sys

NAMES = ("MAXCREDIT", "MAXCHANGE", "PMSINHIBITINTERVAL", "AUTOMESSAGESINTERVAL", "FORCEVEND", "CSLSSHOWCREDIT",
         "HOPPERMODE", "HOPPERDISPENSEWAITTIME", "PRODUCTTYPE", "TOKENSDEFAULTPRICE", "RFIDPRICE", "RELAYPRICE",
         "BTSHOULDACTIVATE", "SINGLEVEND", "VMCSETTINGS")
SLOTS = 16


class Device:
    def __init__(self, path):
        self.path = path
        self.serial = ""
        self.values = {}
        self.tokens = {}
        with open(path, encoding="utf-8") as settings:
            for line in settings:
                match = re.fullmatch(r"SNREAD\((.*)\)", line.strip())
                if match:
                    self.serial = match.group(1)
                elif line.strip():
                    self.answer(line.strip())

    def save(self):
        lines = ["SNREAD(%s)" % self.serial]
        lines += ["%s(%s)" % (name, self.values[name]) for name in NAMES if name in self.values]
        lines += ["TOKENSPRICESET(%d,%s,%s)" % (i, *self.tokens[i]) for i in sorted(self.tokens)]
        with open(self.path, "w", encoding="utf-8") as settings:
            settings.write("\n".join(lines) + "\n")

    def answer(self, command):
        """The reply to one command line, or None."""
        if command == "SNREAD?":
            return "SNREAD(%s)" % self.serial
        if command == "SAVESETTINGS":
            self.save()
            return "SAVESETTINGSOK"
        if command == "SYSRESET":
            return "SYSRESETOK"
        match = re.fullmatch(r"TOKENSPRICEGET\((\d+)\)", command)
        if match and int(match.group(1)) in self.tokens:
            slot = int(match.group(1))
            return "TOKENSPRICEGET(%d,%s,%s)" % (slot, *self.tokens[slot])
        match = re.fullmatch(r"TOKENSPRICESET\((\d+),(\d+),(\d+)\)", command)
        if match and int(match.group(1)) < SLOTS:
            self.tokens[int(match.group(1))] = (match.group(2), match.group(3))
            return "TOKENSPRICESETOK"
        match = re.fullmatch(r"([A-Z]+)\?", command)
        if match and match.group(1) in self.values:
            return "%sGET(%s)" % (match.group(1), self.values[match.group(1)])
        match = re.fullmatch(r"([A-Z]+)\(([\d,]*)\)", command)
        if match and match.group(1) in NAMES:
            self.values[match.group(1)] = match.group(2)
            return match.group(1) + "SETOK"
        return None


def main():
    device = Device(sys.argv[1])
    for line in sys.stdin.buffer:
        reply = device.answer(line.decode("utf-8", "replace").strip())
        if reply is not None:
            sys.stdout.buffer.write((reply + "\n").encode("utf-8"))
            sys.stdout.buffer.flush()


if __name__ == "__main__":
    main()
