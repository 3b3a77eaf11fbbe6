// Stand-in for Minecraft 1.21.1's ServerCommandSource (intermediary class_2168): the server and a
// permission level; feedback and errors go to HostLog.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
	private final MinecraftServer server;
	private final int permissionLevel;

	public class_2168(MinecraftServer server, int permissionLevel) {
		this.server = server;
		this.permissionLevel = permissionLevel;
	}

	public boolean method_9259(int level) {
		return permissionLevel >= level;
	}

	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
		HostLog.print(feedback.get().getString());
	}

	public void method_9213(class_2561 message) {
		HostLog.print(message.getString());
	}

	public MinecraftServer method_9211() {
		return server;
	}
}
