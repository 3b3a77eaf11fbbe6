// Stand-in for Minecraft 1.21.1's PlayerManager (intermediary class_3324): the player list and respawning.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.impl.attachment.AttachmentStore;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
	private final MinecraftServer server;
	private final List<class_3222> players = new ArrayList<>();

	public class_3324(MinecraftServer server) {
		this.server = server;
	}

	public List<class_3222> method_14571() { return players; }

	public class_3222 method_14556(class_3222 old, boolean alive) {
		// The new player is always placed in the overworld, unlike the game, which uses the
		// player's respawn point and its dimension.
		class_3222 player = new class_3222(server, server.overworld, old.method_5820());
		AttachmentStore.copyOnRespawn(old, player, alive);
		player.field_13987 = old.field_13987;
		player.field_13987.field_14140 = player;
		players.set(players.indexOf(old), player);
		old.method_31472();
		server.overworld.method_8649(player);
		class_310 client = class_310.method_1551();
		if (client.field_1724 != null) client.field_1724.server = player;
		if (client.method_1562() != null && client.method_1562().serverPlayer == old) client.method_1562().serverPlayer = player;
		ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, alive);
		return player;
	}
}
