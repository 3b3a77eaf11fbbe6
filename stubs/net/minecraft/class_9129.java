// Stand-in for Minecraft 1.21.1's RegistryByteBuf (intermediary class_9129): a growable big-endian
// byte buffer with a read and a write position.
package net.minecraft;

import java.util.Arrays;

public class class_9129 {
	private byte[] data = new byte[32];
	private int written, read;

	public void writeByte(int b) {
		if (written == data.length) data = Arrays.copyOf(data, written * 2);
		data[written++] = (byte) b;
	}

	public byte readByte() {
		if (read >= written) throw new IndexOutOfBoundsException("Read past the end of the buffer");
		return data[read++];
	}

	public void method_53002(int value) {
		for (int s = 24; s >= 0; s -= 8) writeByte(value >> s);
	}

	public void method_52974(long value) {
		for (int s = 56; s >= 0; s -= 8) writeByte((int) (value >> s));
	}

	public int readInt() {
		return (int) readLong(4);
	}

	public long readLong() {
		return readLong(8);
	}

	private long readLong(int bytes) {
		long value = 0;
		for (int i = 0; i < bytes; i++) value = value << 8 | readByte() & 255;
		return value;
	}
}
