// Stand-in for Brigadier's SuggestionsBuilder: a small working replacement, called members only.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
	private final String input;
	private final int start;
	private final List<String> texts = new ArrayList<>();

	/** start is where the text being completed begins in input. */
	public SuggestionsBuilder(String input, int start) {
		this.input = input;
		this.start = start;
	}

	public SuggestionsBuilder suggest(String text) {
		texts.add(text);
		return this;
	}

	public Suggestions build() {
		return new Suggestions(texts);
	}

	public CompletableFuture<Suggestions> buildFuture() {
		return CompletableFuture.completedFuture(build());
	}
}
