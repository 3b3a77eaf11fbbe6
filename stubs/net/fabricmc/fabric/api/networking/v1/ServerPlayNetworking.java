// Stand-in for Fabric API's ServerPlayNetworking: a small working replacement, called members only.
// send() hands the payload, through its codec, to the in-process client; receive() is where the
// client's payloads arrive.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		PayloadTypeRegistry.playC2S().codec(id);
		RECEIVERS.put(id, handler);
	}

	public static void send(class_3222 player, class_8710 payload) {
		ClientPlayNetworking.receive(player, PayloadTypeRegistry.playS2C().transfer(payload));
	}

	@SuppressWarnings("unchecked")
	public static void receive(class_3222 player, class_8710 payload) {
		PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
		if (handler != null) handler.receive(payload, new Context(player.field_13995, player));
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(MinecraftServer server, class_3222 player) {}
}
