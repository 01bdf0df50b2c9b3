// Keeps each ProviderWrapper's key; resets those of a reloaded class.
package com.google.inject;

import java.util.IdentityHashMap;
import java.util.Map;

import com.google.inject.SingletonScopeWrapper.ProviderWrapper;

public final class GuiceComponentReloader {
	/**
	 * Keyed by wrapper identity, so each wrapper object has one entry even if wrappers compare
	 * equal; registering the same wrapper again replaces its key.
	 */
	private static final Map<ProviderWrapper<?>, Key<?>> singletons = new IdentityHashMap<>();

	static synchronized void registerSingleton(Key<?> key, ProviderWrapper<?> wrapper) {
		singletons.put(wrapper, key);
	}

	public static synchronized void reinitClass(Class<?> reloaded) {
		singletons.forEach((wrapper, key) -> {
			// The raw type must be exactly the reloaded class, so subclasses of it keep their
			// instances; uninitialized wrappers are skipped.
			if (wrapper.isInitialized() && key.getTypeLiteral().getRawType() == reloaded) {
				wrapper.reset();
			}
		});
	}
}
