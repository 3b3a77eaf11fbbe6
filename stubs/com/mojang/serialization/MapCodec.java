// Stand-in for DataFixerUpper's MapCodec: a small working replacement, called members only.
// A MapCodec reads and writes one named entry of a record's plain map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<A> {
	public abstract void encode(A value, Map<String, Object> out);

	public abstract A decode(Map<?, ?> in);

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}
}
