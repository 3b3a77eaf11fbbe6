// Stand-in for Minecraft 1.21.1's ServerPlayNetworkHandler (intermediary class_3244): links a server
// player to its connection; payloads go out through ServerPlayNetworking.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;

public class class_3244 implements PacketSender {
	public class_3222 field_14140;
	/** Vanilla packets sent to the client, kept in order. */
	public final List<Object> packets = new ArrayList<>();

	public class_3244(MinecraftServer server, class_3222 player) {
		field_14140 = player;
		player.field_13987 = this;
	}

	public class_3222 method_32311() {
		return field_14140;
	}

	public void method_14364(Object packet) {
		packets.add(packet);
	}

	@Override
	public void sendPacket(class_8710 payload) {
		ServerPlayNetworking.send(field_14140, payload);
	}
}
