// Stand-in for Minecraft 1.21.1's PacketCodecs (intermediary class_9135): the int codecs the mod uses.
package net.minecraft;

public interface class_9135 {
	/** Four bytes. */
	class_9139<class_9129, Integer> field_48550 = class_9139.method_56438((v, b) -> b.method_53002(v), class_9129::readInt);
	/** Seven bits a byte, high bit set on every byte but the last. */
	class_9139<class_9129, Integer> field_49675 = class_9139.method_56438((Integer v, class_9129 b) -> {
		int rest = v;
		while ((rest & ~0x7F) != 0) {
			b.writeByte(rest & 0x7F | 0x80);
			rest >>>= 7;
		}
		b.writeByte(rest);
	}, b -> {
		int value = 0, shift = 0;
		byte part;
		do {
			if (shift > 28) throw new IllegalArgumentException("VarInt too big");
			part = b.readByte();
			value |= (part & 0x7F) << shift;
			shift += 7;
		} while (part < 0);
		return value;
	});
}
