// Stand-in for Fabric API's AttachmentRegistry: a small working replacement, called members only.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.fabricmc.fabric.impl.attachment.AttachmentStore;
import net.minecraft.class_2960;

public final class AttachmentRegistry {
	public static <A> Builder<A> builder() {
		return new Builder<>();
	}

	public static <A> AttachmentType<A> create(class_2960 id, Consumer<Builder<A>> setup) {
		Builder<A> builder = builder();
		setup.accept(builder);
		return builder.buildAndRegister(id);
	}

	public static final class Builder<A> {
		private Codec<A> codec;
		private Supplier<A> initializer;
		private boolean copyOnDeath;

		public Builder<A> persistent(Codec<A> codec) {
			this.codec = codec;
			return this;
		}

		public Builder<A> initializer(Supplier<A> initializer) {
			this.initializer = initializer;
			return this;
		}

		public Builder<A> copyOnDeath() {
			copyOnDeath = true;
			return this;
		}

		public AttachmentType<A> buildAndRegister(class_2960 id) {
			AttachmentType<A> type = new AttachmentType<>(id, codec, initializer, copyOnDeath);
			// A repeated id silently replaces the earlier type here, while Fabric API throws for
			// an id already registered.
			AttachmentStore.TYPES.put(id.toString(), type);
			return type;
		}
	}
}
