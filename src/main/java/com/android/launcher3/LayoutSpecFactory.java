package com.android.launcher3;

public final class LayoutSpecFactory extends SpecBuilder<LayoutSpec, LayoutSpecFactory> {
	/**
	 * Starts from the default instance that matches the given variant
	 * (1, 2 or any other value).
	 */
	public LayoutSpecFactory(int variant) {
		// Any value other than 1 or 2, including 0 or negatives, falls back to LayoutSpec.
		super(variant == 1 ? AlternateLayoutSpec.getDefaultInstance()
			   	: (variant == 2 ? ExtendedLayoutSpec.getDefaultInstance()
				: LayoutSpec.getDefaultInstance()));
	}
}
