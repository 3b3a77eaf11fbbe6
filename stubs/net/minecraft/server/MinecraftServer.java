// Stand-in for Minecraft 1.21.1's MinecraftServer: the integrated server with one overworld, its players and
// commands; joining links the client's player and network handler.
package net.minecraft.server;

import java.util.ArrayList;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_634;
import net.minecraft.class_746;

public class MinecraftServer {
	public final class_3218 overworld = new class_3218(this);
	public final class_1937 clientWorld = new class_1937(true);
	private final class_3324 playerManager = new class_3324(this);
	private final class_2170 commandManager = new class_2170();

	public class_3324 method_3760() { return playerManager; }
	public class_2170 method_3734() { return commandManager; }
	public class_2168 method_3739() { return new class_2168(this, 4); }

	/**
	 * This stub always runs the task at once on the calling thread, whereas the real server queues
	 * tasks sent from other threads for its own server thread.
	 */
	public void execute(Runnable task) { task.run(); }

	public void tick() {
		for (class_1297 e : new ArrayList<>(overworld.entities)) if (!e.removed) e.method_5773();
		clientWorld.timeOfDay = overworld.timeOfDay;
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}

	public class_3222 join(String name) {
		class_3222 player = new class_3222(this, overworld, name);
		playerManager.method_14571().add(player);
		overworld.method_8649(player);
		class_3244 handler = new class_3244(this, player);
		class_310 client = class_310.method_1551();
		client.field_1687 = clientWorld;
		client.field_1724 = new class_746(clientWorld, player);
		client.networkHandler = new class_634(client, player);
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, handler, this);
		return player;
	}

	public void disconnect(class_3222 player) {
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, this);
		playerManager.method_14571().remove(player);
		player.method_31472();
	}
}
