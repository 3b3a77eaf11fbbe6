// Stand-in for DataFixerUpper's RecordCodecBuilder: a small working replacement, called members only.
// A record encodes to a LinkedHashMap<String, Object> holding its fields in group order.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function13;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function7;
import com.mojang.datafixers.util.Function9;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/** One field of record O: how to store it and how to read it off an O. */
public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> codec;
	private final Function<O, F> getter;

	public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
		this.codec = codec;
		this.getter = getter;
	}

	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	public static final class Instance<O> {
		/**
		 * Only groups of 2, 3, 7, 9 and 13 fields exist in this stub, while DataFixerUpper's
		 * Instance has group overloads for 1 to 16 fields.
		 */
		public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
			return new P2<>(List.of(f1, f2));
		}

		public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
				RecordCodecBuilder<O, T3> f3) {
			return new P3<>(List.of(f1, f2, f3));
		}

		public <T1, T2, T3, T4, T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> group(RecordCodecBuilder<O, T1> f1,
				RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4,
				RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6, RecordCodecBuilder<O, T7> f7) {
			return new P7<>(List.of(f1, f2, f3, f4, f5, f6, f7));
		}

		public <T1, T2, T3, T4, T5, T6, T7, T8, T9> P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9> group(
				RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
				RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6,
				RecordCodecBuilder<O, T7> f7, RecordCodecBuilder<O, T8> f8, RecordCodecBuilder<O, T9> f9) {
			return new P9<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9));
		}

		public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13>
				P13<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13> group(
				RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
				RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6,
				RecordCodecBuilder<O, T7> f7, RecordCodecBuilder<O, T8> f8, RecordCodecBuilder<O, T9> f9,
				RecordCodecBuilder<O, T10> f10, RecordCodecBuilder<O, T11> f11, RecordCodecBuilder<O, T12> f12,
				RecordCodecBuilder<O, T13> f13) {
			return new P13<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13));
		}
	}

	/** The fields of a group; build() turns them and a constructor taking the decoded values in order into a codec. */
	public static class Group<O> {
		private final List<RecordCodecBuilder<O, ?>> fields;

		Group(List<RecordCodecBuilder<O, ?>> fields) {
			this.fields = fields;
		}

		Codec<O> build(Function<Object[], O> constructor) {
			return new Codec<>() {
				@Override
				public Object encode(O value) {
					// Encoding writes straight into a LinkedHashMap and cannot fail here, while
					// DataFixerUpper encodes through a DynamicOps and returns a DataResult.
					Map<String, Object> out = new LinkedHashMap<>();
					for (RecordCodecBuilder<O, ?> field : fields) {
						field.encodeInto(value, out);
					}
					return out;
				}

				@Override
				public O decode(Object plain) {
					// Input that is not a map throws in this stub, where DataFixerUpper returns an
					// error DataResult instead.
					if (!(plain instanceof Map<?, ?> in)) {
						throw new IllegalArgumentException("Expected Map but found: " + plain);
					}
					Object[] values = new Object[fields.size()];
					for (int i = 0; i < values.length; i++) {
						values[i] = fields.get(i).codec.decode(in);
					}
					return constructor.apply(values);
				}
			};
		}
	}

	private void encodeInto(O value, Map<String, Object> out) {
		codec.encode(getter.apply(value), out);
	}

	@SuppressWarnings("unchecked")
	private static <T> T at(Object[] values, int i) {
		return (T) values[i];
	}

	public static final class P2<O, T1, T2> extends Group<O> {
		P2(List<RecordCodecBuilder<O, ?>> fields) {
			super(fields);
		}

		/**
		 * The instance argument is ignored in this stub, while DataFixerUpper combines the fields
		 * through it.
		 */
		public Codec<O> apply(Instance<O> instance, BiFunction<T1, T2, O> f) {
			return build(v -> f.apply(at(v, 0), at(v, 1)));
		}
	}

	public static final class P3<O, T1, T2, T3> extends Group<O> {
		P3(List<RecordCodecBuilder<O, ?>> fields) {
			super(fields);
		}

		public Codec<O> apply(Instance<O> instance, Function3<T1, T2, T3, O> f) {
			return build(v -> f.apply(at(v, 0), at(v, 1), at(v, 2)));
		}
	}

	public static final class P7<O, T1, T2, T3, T4, T5, T6, T7> extends Group<O> {
		P7(List<RecordCodecBuilder<O, ?>> fields) {
			super(fields);
		}

		public Codec<O> apply(Instance<O> instance, Function7<T1, T2, T3, T4, T5, T6, T7, O> f) {
			return build(v -> f.apply(at(v, 0), at(v, 1), at(v, 2), at(v, 3), at(v, 4), at(v, 5), at(v, 6)));
		}
	}

	public static final class P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9> extends Group<O> {
		P9(List<RecordCodecBuilder<O, ?>> fields) {
			super(fields);
		}

		public Codec<O> apply(Instance<O> instance, Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, O> f) {
			return build(v -> f.apply(at(v, 0), at(v, 1), at(v, 2), at(v, 3), at(v, 4), at(v, 5), at(v, 6), at(v, 7),
					at(v, 8)));
		}
	}

	public static final class P13<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13> extends Group<O> {
		P13(List<RecordCodecBuilder<O, ?>> fields) {
			super(fields);
		}

		public Codec<O> apply(Instance<O> instance,
				Function13<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, O> f) {
			return build(v -> f.apply(at(v, 0), at(v, 1), at(v, 2), at(v, 3), at(v, 4), at(v, 5), at(v, 6), at(v, 7),
					at(v, 8), at(v, 9), at(v, 10), at(v, 11), at(v, 12)));
		}
	}
}
