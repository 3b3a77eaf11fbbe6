// Stand-in for Minecraft 1.21.1's CustomPayload (intermediary class_8710): a payload names its type id.
package net.minecraft;

public interface class_8710 {
	class_9154<? extends class_8710> method_56479();

	/** Payload type id; prints as the identifier. */
	record class_9154<T extends class_8710>(class_2960 id) {
		@Override
		public String toString() {
			return id.toString();
		}
	}
}
