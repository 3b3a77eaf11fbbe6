// Stand-in for DataFixerUpper's Codec: a small working replacement, called members only.
// Values are encoded to plain Java objects: Maps (String keys), Numbers, Strings and Booleans.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/**
 * Failures here throw IllegalArgumentException, where DataFixerUpper returns an error DataResult;
 * optionalFieldOf with a default still writes the field when the value equals that default, which
 * DataFixerUpper leaves out; and BOOL reads a number through intValue, where DataFixerUpper's
 * DynamicOps uses byteValue.
 */
public interface Codec<A> {
	Object encode(A value);

	A decode(Object plain);

	Codec<Integer> INT = of(v -> v, p -> number(p).intValue());
	Codec<Long> LONG = of(v -> v, p -> number(p).longValue());
	Codec<Float> FLOAT = of(v -> v, p -> number(p).floatValue());
	Codec<Double> DOUBLE = of(v -> v, p -> number(p).doubleValue());
	Codec<Boolean> BOOL = of(v -> v, p -> p instanceof Number n ? n.intValue() != 0 : cast(p, Boolean.class));
	Codec<String> STRING = of(v -> v, p -> cast(p, String.class));

	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
		return of(map -> {
			Map<String, Object> out = new LinkedHashMap<>();
			map.forEach((k, v) -> out.put(cast(keyCodec.encode(k), String.class), valueCodec.encode(v)));
			return out;
		}, plain -> {
			Map<K, V> out = new LinkedHashMap<>();
			((Map<?, ?>) cast(plain, Map.class)).forEach((k, v) -> out.put(keyCodec.decode(k), valueCodec.decode(v)));
			return out;
		});
	}

	default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return of(b -> encode(from.apply(b)), p -> to.apply(decode(p)));
	}

	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>() {
			@Override
			public void encode(A value, Map<String, Object> out) {
				out.put(name, Codec.this.encode(value));
			}

			@Override
			public A decode(Map<?, ?> in) {
				Object plain = in.get(name);
				if (plain == null) {
					throw new IllegalArgumentException("Missing required field: " + name);
				}
				return Codec.this.decode(plain);
			}
		};
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return new MapCodec<>() {
			@Override
			public void encode(Optional<A> value, Map<String, Object> out) {
				value.ifPresent(v -> out.put(name, Codec.this.encode(v)));
			}

			@Override
			public Optional<A> decode(Map<?, ?> in) {
				Object plain = in.get(name);
				return plain == null ? Optional.empty() : Optional.of(Codec.this.decode(plain));
			}
		};
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		MapCodec<Optional<A>> optional = optionalFieldOf(name);
		return new MapCodec<>() {
			@Override
			public void encode(A value, Map<String, Object> out) {
				optional.encode(Optional.ofNullable(value), out);
			}

			@Override
			public A decode(Map<?, ?> in) {
				return optional.decode(in).orElse(defaultValue);
			}
		};
	}

	private static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
		return new Codec<>() {
			@Override
			public Object encode(A value) {
				return encoder.apply(value);
			}

			@Override
			public A decode(Object plain) {
				return decoder.apply(plain);
			}
		};
	}

	private static Number number(Object plain) {
		return cast(plain, Number.class);
	}

	private static <T> T cast(Object plain, Class<T> type) {
		if (!type.isInstance(plain)) {
			throw new IllegalArgumentException("Expected " + type.getSimpleName() + " but found: " + plain);
		}
		return type.cast(plain);
	}
}
