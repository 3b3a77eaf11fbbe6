// Stand-in for Fabric API's ClientPlayNetworking: a small working replacement, called members only.
// send() hands the payload, through its codec, to the server player the client is linked to;
// receive() is where the server's payloads for that player arrive.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.HostLog;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		PayloadTypeRegistry.playS2C().codec(id);
		RECEIVERS.put(id, handler);
	}

	public static void send(class_8710 payload) {
		ServerPlayNetworking.receive(class_310.method_1551().method_1562().serverPlayer, PayloadTypeRegistry.playC2S().transfer(payload));
	}

	/** Payloads for players other than the linked one are for other clients and are dropped. */
	@SuppressWarnings("unchecked")
	public static void receive(class_3222 player, class_8710 payload) {
		class_310 client = class_310.method_1551();
		class_634 h = client.method_1562();
		if (h == null || h.serverPlayer != player) return;
		HostLog.print("[client] received " + payload.method_56479() + " " + payload);
		PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
		if (handler != null) handler.receive(payload, new Context(client, client.field_1724));
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(class_310 client, class_746 player) {}
}
