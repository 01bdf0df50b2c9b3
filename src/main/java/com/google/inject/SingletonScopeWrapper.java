/*
 * Wraps a Guice scope so every provider it returns is a ProviderWrapper, registered with
 * GuiceComponentReloader under its key when built. Each wrapper tracks whether its scoped provider
 * has yielded an object, can clear that provider's cache, and links later distinct objects to the
 * first.
 */
package com.google.inject;

import java.lang.reflect.Constructor;

import org.zeroturnaround.javarebel.MiscIntegrationFactory;
import org.zeroturnaround.javarebel.integration.util.ReflectionUtil;

public final class SingletonScopeWrapper implements Scope {
	private final Scope target;

	private SingletonScopeWrapper(Scope target) {
		this.target = target;
	}

	public <T> Provider<T> scope(Key<T> key, Provider<T> creator) {
		return new ProviderWrapper<T>(key, target.scope(key, creator));
	}

	public String toString() {
		return target.toString();
	}

	public static Scope wrap(Scope scope) {
		return new SingletonScopeWrapper(scope);
	}

	public static boolean isSingletonProvider(final Object o) {
		// Exact class match, so subclasses and other providers never count.
		return (o != null && ProviderWrapper.class.equals(o.getClass()));
	}

	final static class ProviderWrapper<T> implements Provider<T> {
		private final Provider<T> target;
		private boolean initialized = false;
		private Constructor<T> constructor = null;
		private T firstInstance = null;

		ProviderWrapper(Key<T> key, Provider<T> provider) {
			this.target = provider;
			GuiceComponentReloader.registerSingleton(key, this);
		}

		public boolean isInitialized() {
			return initialized;
		}

		public void reset() {
			initialized = false;
			// Nulls the wrapped provider's instance field by reflection, so the next get asks the
			// scope to build again.
			ReflectionUtil.setFieldValue(target, "instance", null);
		}

		public Provider<T> getProvider() {
			return target;
		}

		public Constructor<T> getConstructor() {
			return constructor;
		}

		public void setConstructor(Constructor<T> c) {
			this.constructor = c;
		}

		public T get() {
			T instance = target.get();
			if (instance != null) {
				initialized = true;
				if (firstInstance == null) {
					firstInstance = instance;
				} else if (firstInstance != instance) {
					MiscIntegrationFactory.getInstance().linkInstance(firstInstance, instance);
				}
			}
			return instance;
		}
	}
}
