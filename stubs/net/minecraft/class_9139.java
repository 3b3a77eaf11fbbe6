// Stand-in for Minecraft 1.21.1's PacketCodec (intermediary class_9139): writes a value to a buffer
// and reads it back, with the factories the mod calls.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> {
	V decode(B buf);

	void encode(B buf, V value);

	private static <B, V> class_9139<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
		return new class_9139<>() {
			@Override
			public V decode(B buf) {
				return decoder.apply(buf);
			}

			@Override
			public void encode(B buf, V value) {
				encoder.accept(buf, value);
			}
		};
	}

	/** The encoder takes the value first. */
	static <B, V> class_9139<B, V> method_56438(BiConsumer<V, B> encoder, Function<B, V> decoder) {
		return of((b, v) -> encoder.accept(v, b), decoder);
	}

	static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec, Function<C, T1> getter, Function<T1, C> ctor) {
		return of((b, v) -> codec.encode(b, getter.apply(v)), b -> ctor.apply(codec.decode(b)));
	}

	static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> getter1,
			class_9139<? super B, T2> codec2, Function<C, T2> getter2, BiFunction<T1, T2, C> ctor) {
		return of((b, v) -> {
			codec1.encode(b, getter1.apply(v));
			codec2.encode(b, getter2.apply(v));
		}, b -> ctor.apply(codec1.decode(b), codec2.decode(b)));
	}
}
