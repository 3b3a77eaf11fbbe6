// Stand-in for Fabric API's AttachmentTarget: a small working replacement, called members only.
// The data lives in AttachmentStore, keyed by the target object.
package net.fabricmc.fabric.api.attachment.v1;

import net.fabricmc.fabric.impl.attachment.AttachmentStore;

@SuppressWarnings("unchecked")
public interface AttachmentTarget {
	default <T> T getAttached(AttachmentType<T> type) {
		return (T) AttachmentStore.of(this).get(type);
	}

	default <T> T getAttachedOrCreate(AttachmentType<T> type) {
		return (T) AttachmentStore.of(this).computeIfAbsent(type, t -> type.initializer().get());
	}

	/** Returns the previous value; null removes the attachment. */
	default <T> T setAttached(AttachmentType<T> type, T value) {
		return (T) (value == null ? AttachmentStore.of(this).remove(type) : AttachmentStore.of(this).put(type, value));
	}
}
