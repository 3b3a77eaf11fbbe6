// Stand-in for Brigadier's Suggestions: a small working replacement, called members only.
// Holds the suggested texts in the order given.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
	private final List<String> list;

	public Suggestions(List<String> list) {
		this.list = List.copyOf(list);
	}
}
