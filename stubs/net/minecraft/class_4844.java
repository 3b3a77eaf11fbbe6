// Stand-in for Minecraft 1.21.1's Uuids (intermediary class_4844): a UUID codec as a string.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.UUID;

public final class class_4844 {
	public static final Codec<UUID> field_40825 = Codec.STRING.xmap(UUID::fromString, UUID::toString);
}
