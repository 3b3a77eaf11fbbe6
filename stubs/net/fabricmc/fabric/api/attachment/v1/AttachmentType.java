// Stand-in for Fabric API's AttachmentType: a small working replacement, called members only.
// persistenceCodec is null for a type that is not saved.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;
import net.minecraft.class_2960;

public record AttachmentType<A>(class_2960 identifier, Codec<A> persistenceCodec, Supplier<A> initializer, boolean copyOnDeath) {}
