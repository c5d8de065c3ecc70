package com.ixsalin;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.ApiServer;

/**
 * Robolectric as the app's host, with the server stand-in: the server starts before any sandbox, so
 * the app's URLs point at it from the first class that reads them, and all sandboxes share it (its
 * package is loaded once, outside them).
 */
public class AppTestRunner extends RobolectricTestRunner {

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
		ApiServer.shared();
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("stubserver").doNotAcquirePackage("com.alibaba.fastjson").build();
	}
}
