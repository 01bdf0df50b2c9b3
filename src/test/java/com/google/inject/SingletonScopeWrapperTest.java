/*
 * Checks the reload path and the provider test. The injector binds two classes in a wrapped
 * singleton scope, and reinitClass must reset only the provider of the reloaded class. After the
 * reset, the stub MiscIntegrationFactory must report the new instance as linked to the old one.
 * isSingletonProvider must accept only providers made by the wrapped scope, rejecting null.
 */
package com.google.inject;

import static org.junit.Assert.*;

import org.junit.Test;
import org.zeroturnaround.javarebel.MiscIntegrationFactory;

public class SingletonScopeWrapperTest {
	static class Reloaded {
	}
	static class Other {
	}

	Scope wrapped = SingletonScopeWrapper.wrap(Scopes.SINGLETON);
	Injector injector = Guice.createInjector(b -> {
		b.bind(Reloaded.class).in(wrapped);
		b.bind(Other.class).in(wrapped);
	});

	@Test
	public void onlyWrappedProvidersAreSingletonProviders() {
		Key<Other> key = Key.get(Other.class);
		assertTrue(SingletonScopeWrapper.isSingletonProvider(wrapped.scope(key, Other::new)));
		assertFalse(SingletonScopeWrapper.isSingletonProvider(Scopes.SINGLETON.scope(key, Other::new)));
		assertFalse(SingletonScopeWrapper.isSingletonProvider(null));
	}

	@Test
	public void sameObjectUntilReloadThenNewOneLinkedToFirst() {
		Reloaded first = injector.getInstance(Reloaded.class);
		assertSame(first, injector.getInstance(Reloaded.class));
		Other other = injector.getInstance(Other.class);
		// Other is fetched before the reset, so the later checks can show that its instance
		// survives and gets no link.
		GuiceComponentReloader.reinitClass(Reloaded.class);
		Reloaded later = injector.getInstance(Reloaded.class);
		assertNotSame(first, later);
		MiscIntegrationFactory links = MiscIntegrationFactory.getInstance();
		assertSame(first, links.getLinkedInstance(later));
		assertSame(other, injector.getInstance(Other.class));
		assertNull(links.getLinkedInstance(other));
	}
}
