package com.ixsalin;

import java.lang.reflect.Method;

import android.provider.MediaStore;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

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

	/**
	 * Each test is a new start of the app, with an Application of its own; the sandbox keeps the app's
	 * classes, so the one static that holds on to the Application (ApiRequests') is cleared, as a new
	 * process would have it. The phone's media store (MediaStoreProvider) is registered for it.
	 */
	@Override
	protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
		super.beforeTest(sandbox, method, bootstrappedMethod);
		ReflectionHelpers.setStaticField(sandbox.bootstrappedClass(com.ixsalin.api.ApiRequests.class), "application", null);
		ReflectionHelpers.callStaticMethod(sandbox.bootstrappedClass(Robolectric.class), "setupContentProvider",
				ClassParameter.from(Class.class, sandbox.bootstrappedClass(MediaStoreProvider.class)),
				ClassParameter.from(String.class, MediaStore.AUTHORITY));
	}
}
