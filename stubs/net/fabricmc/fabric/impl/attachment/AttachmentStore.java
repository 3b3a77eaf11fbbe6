// Stand-in for Fabric API's attachment storage: a small working replacement. Keeps each target's
// attachments, carries them over on respawn and saves/loads the persistent ones through their codec.
package net.fabricmc.fabric.impl.attachment;

import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

@SuppressWarnings("unchecked")
public final class AttachmentStore {
	/** Registered types by id string. */
	public static final Map<String, AttachmentType<?>> TYPES = new HashMap<>();
	private static final Map<Object, Map<AttachmentType<?>, Object>> DATA = new WeakHashMap<>();

	public static Map<AttachmentType<?>, Object> of(Object target) {
		return DATA.computeIfAbsent(target, t -> new HashMap<>());
	}

	/** Called by the player manager on respawn: copyOnDeath types, or all of them when alive. */
	public static void copyOnRespawn(Object old, Object neu, boolean alive) {
		of(old).forEach((type, value) -> {
			if (alive || type.copyOnDeath()) of(neu).put(type, value);
		});
	}

	public static Map<String, Object> save(Object target) {
		Map<String, Object> out = new LinkedHashMap<>();
		of(target).forEach((type, value) -> {
			if (type.persistenceCodec() != null) out.put(type.identifier().toString(), ((Codec<Object>) type.persistenceCodec()).encode(value));
		});
		return out;
	}

	public static void load(Object target, Map<String, Object> saved) {
		saved.forEach((id, plain) -> {
			AttachmentType<?> type = TYPES.get(id);
			if (type != null && type.persistenceCodec() != null) of(target).put(type, type.persistenceCodec().decode(plain));
		});
	}
}
