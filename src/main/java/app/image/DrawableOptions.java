/*
 * Load options whose overrides delegate to LoadOptions and cast the result back to
 * DrawableOptions, so chained calls keep this type. lock is the exception: it sets the locked flag
 * itself and returns this instance. clone and c_3 both copy through the parent's c_3, and v routes
 * through the parent's y with true instead of through v.
 */
package app.image;

import bitmap.BitmapTransform;
import bitmap.ScaleStrategy;

import engine.LoadPriority;

import key.CacheKey;

import load.Setting;

import request.BaseOptions;
import request.LoadOptions;

public final class DrawableOptions extends LoadOptions
{
	@Override
	public BaseOptions lock()
	{
		// Sets the inherited flag directly rather than calling super.lock, then returns this same
		// object.
		super.locked = true;
		return this;
	}

	@Override
	public Object clone()
	{
		// Copies through the parent's c_3, so clone and c_3 give the same copy; the cast holds
		// only if that copy keeps this runtime class.
		return (DrawableOptions)super.c_3();
	}

	@Override
	public BaseOptions a(BaseOptions options)
	{
		return (DrawableOptions)super.a(options);
	}

	@Override
	public BaseOptions c_3()
	{
		return (DrawableOptions)super.c_3();
	}

	/**
	 * Same call as a, but typed as DrawableOptions, so DrawableRequestManager can pass the result
	 * straight on without a cast.
	 */
	public DrawableOptions applyOptions(BaseOptions options)
	{
		return (DrawableOptions)super.a(options);
	}

	@Override
	public BaseOptions q()
	{
		return (DrawableOptions)super.q();
	}


	@Override
	public BaseOptions z()
	{
		return (DrawableOptions)super.z();
	}

	@Override
	public BaseOptions k()
	{
		return (DrawableOptions)super.k();
	}

	@Override
	public BaseOptions l()
	{
		return (DrawableOptions)super.l();
	}

	@Override
	public BaseOptions b()
	{
		return (DrawableOptions)super.b();
	}

	@Override
	public BaseOptions j()
	{
		return (DrawableOptions)super.j();
	}

	@Override
	public BaseOptions u()
	{
		return (DrawableOptions)super.u();
	}

	@Override
	public BaseOptions g(int value)
	{
		return (DrawableOptions)super.g(value);
	}

	@Override
	public BaseOptions p(int value)
	{
		return (DrawableOptions)super.p(value);
	}

	@Override
	public BaseOptions o(int width, int height)
	{
		return (DrawableOptions)super.o(width, height);
	}

	@Override
	public BaseOptions s(Setting setting, ScaleStrategy value)
	{
		return (DrawableOptions)super.s(setting, value);
	}

	@Override
	public BaseOptions e(LoadPriority priority) { return (DrawableOptions)super.e(priority); }

	@Override
	public BaseOptions f(ScaleStrategy strategy) { return (DrawableOptions)super.f(strategy); }

	@Override
	public BaseOptions d(Class type) { return (DrawableOptions)super.d(type); }

	@Override
	public BaseOptions t(CacheKey key) { return (DrawableOptions)super.t(key); }

	/**
	 * Passes true as the second argument of y, matching DrawableRequestBuilder.v.
	 */
	@Override
	public BaseOptions v(BitmapTransform transformation) { return (DrawableOptions)super.y(transformation, true); }
}
