// Stand-in for the agent's SDK: links later objects to first ones.
package org.zeroturnaround.javarebel;

import java.util.IdentityHashMap;
import java.util.Map;

public class MiscIntegrationFactory {
	private static final MiscIntegrationFactory INSTANCE = new MiscIntegrationFactory();
	private final Map<Object, Object> firstByLater = new IdentityHashMap<>();

	public static MiscIntegrationFactory getInstance() {
		return INSTANCE;
	}

	public void linkInstance(Object first, Object later) {
		firstByLater.put(later, first);
	}

	public Object getLinkedInstance(Object later) {
		return firstByLater.get(later);
	}
}
