// Does the agent's part: drives the plug-in with a real Guice injector.
package example;

import com.google.inject.*;
import com.talnolio.javarebel.guice.VersionDetector;
import org.zeroturnaround.javarebel.MiscIntegrationFactory;

public class HostExample {
	static class Service {
	}

	static void print(String label, Object value) {
		System.out.println(label + ": " + value);
	}

	public static void main(String[] args) {
		Scope wrapped = SingletonScopeWrapper.wrap(Scopes.SINGLETON);
		Injector injector = Guice.createInjector(b -> b.bind(Service.class).in(wrapped));
		Service first = injector.getInstance(Service.class);
		print("same object", first == injector.getInstance(Service.class));
		Key<Service> key = Key.get(Service.class);
		print("wrapped is singleton provider", SingletonScopeWrapper.isSingletonProvider(wrapped.scope(key, Service::new)));
		print("Guice's is singleton provider", SingletonScopeWrapper.isSingletonProvider(Scopes.SINGLETON.scope(key, Service::new)));
		print("Guice version", new VersionDetector(Guice.class).detectVersion());
		print("own version", new VersionDetector(HostExample.class).detectVersion());
		GuiceComponentReloader.reinitClass(Service.class);
		Service later = injector.getInstance(Service.class);
		print("new after reload", later != first);
		print("linked to first", MiscIntegrationFactory.getInstance().getLinkedInstance(later) == first);
	}
}
