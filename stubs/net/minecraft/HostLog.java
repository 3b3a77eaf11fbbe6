// Part of the Minecraft stand-in: what the host shows a player or the console (feedback, chat,
// action bar, payloads the client receives) is printed here, and kept for the tests to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class HostLog {
	public static final List<String> LINES = new ArrayList<>();

	private HostLog() {}

	public static synchronized void print(String line) {
		LINES.add(line);
		System.out.println(line);
	}
}
