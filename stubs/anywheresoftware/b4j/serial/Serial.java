// Stand-in for the B4J serial library class anywheresoftware.b4j.serial.Serial: hands on to jSSC.
package anywheresoftware.b4j.serial;

import anywheresoftware.b4a.keywords.Common;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import jssc.SerialPort;
import jssc.SerialPortException;
import jssc.SerialPortList;

public class Serial {
	private SerialPort port;

	public void Initialize(String eventName) {
	}

	public List<String> ListPorts() {
		return Arrays.asList(SerialPortList.getPortNames());
	}

	public void Open(String portName) throws SerialPortException {
		port = new SerialPort(portName);
		port.openPort();
	}

	/** A port that does not take the parameters (a pseudo-terminal) is logged and used as it is. */
	public void SetParams(int baudRate, int dataBits, int stopBits, int parity) throws SerialPortException {
		if (!port.setParams(baudRate, dataBits, stopBits, parity))
			Common.Log("SetParams: " + port.getPortName() + " did not take the parameters; going on");
	}

	/** Blocks until bytes come; ends (-1) once the port is closed. */
	public InputStream GetInputStream() {
		SerialPort p = port;
		return new InputStream() {
			@Override
			public int read() throws IOException {
				byte[] b = new byte[1];
				return read(b, 0, 1) == -1 ? -1 : b[0] & 0xff;
			}

			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				try {
					while (p.isOpened()) {
						int count = p.getInputBufferBytesCount();
						if (count > 0) {
							byte[] data = p.readBytes(Math.min(count, len));
							System.arraycopy(data, 0, b, off, data.length);
							return data.length;
						}
						Thread.sleep(10);
					}
					return -1;
				} catch (SerialPortException | InterruptedException e) {
					throw new IOException(e);
				}
			}
		};
	}

	public OutputStream GetOutputStream() {
		SerialPort p = port;
		return new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				write(new byte[] { (byte) b }, 0, 1);
			}

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				try {
					p.writeBytes(Arrays.copyOfRange(b, off, off + len));
				} catch (SerialPortException e) {
					throw new IOException(e);
				}
			}
		};
	}

	public void Close() throws SerialPortException {
		if (port != null && port.isOpened())
			port.closePort();
		port = null;
	}
}
