/*
 * Request builder for drawables that narrows the return types of RequestBuilder's chained methods.
 * G and load store the model in W and set Y directly, J stores transition options in V, and the
 * listener methods delegate and then return this. The option methods delegate to the parent and
 * cast the result to this class, so the parent must return this builder or a copy of the same
 * class.
 */
package app.image;

import android.content.Context;

import app.drawable.SimpleDrawableResource;

import bitmap.BitmapTransform;
import bitmap.ScaleStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import engine.LoadPriority;

import key.CacheKey;

import load.Setting;

import request.BaseOptions;
import request.LoadListener;
import request.LoadOptions;

public final class DrawableRequestBuilder extends RequestBuilder
{
	public DrawableRequestBuilder(Glide glide, RequestManager manager, Class clazz, Context context)
	{
		super(glide, manager, clazz, context);
	}

	@Override
	public final BaseOptions a(BaseOptions options) {
		// a routes to B_2, not to the parent's a, so both names apply options the same way.
		return (DrawableRequestBuilder) super.B_2(options);
	}

	@Override
	public final RequestBuilder G(Object model)
	{
		W = model;
		// G and load set W and Y in the same way, so a String path and any other model end up in
		// the same field.
		Y = true;
		return this;
	}

	@Override
	public final RequestBuilder load(String path)
	{
		W = path;
		Y = true;
		return this;
	}

	@Override
	public final RequestBuilder J(SimpleDrawableResource resource)
	{
		// Replaces any earlier transition options by storing the given reference.
		V = resource;
		return this;
	}

	@Override
	public final RequestBuilder F(LoadListener listener)
	{
		// Returns this instead of the parent's result, keeping the chain typed as this builder.
		super.F(listener);
		return this;
	}

	@Override
	public final RequestBuilder A(LoadListener listener)
	{
		super.A(listener);
		return this;
	}


	@Override
	public final RequestBuilder B_2(BaseOptions options)
	{
		return (DrawableRequestBuilder) super.B_2(options);
	}

	@Override
	public final RequestBuilder C_2()
	{
		return (DrawableRequestBuilder) super.C_2();
	}

	public DrawableRequestBuilder applyOptions(LoadOptions options)
	{
		// Typed alias of B_2 for LoadOptions.
		return (DrawableRequestBuilder) super.B_2(options);
	}

	@Override
	public final BaseOptions c_3()
	{
		// c_3, clone and C_2 all copy through the parent's C_2.
		return (DrawableRequestBuilder) super.C_2();
	}

	@Override
	public final Object clone()
	{
		return (DrawableRequestBuilder) super.C_2();
	}

	@Override
	public final BaseOptions q()
	{
		return (DrawableRequestBuilder) super.q();
	}

	@Override
	public final BaseOptions z()
	{
		return (DrawableRequestBuilder) super.z();
	}

	@Override
	public final BaseOptions k()
	{
		return (DrawableRequestBuilder) super.k();
	}

	@Override
	public  BaseOptions l()
	{
		return (DrawableRequestBuilder) super.l();
	}

	@Override
	public final BaseOptions j()
	{
		return (DrawableRequestBuilder) super.j();
	}

	@Override
	public final BaseOptions u()
	{
		return (DrawableRequestBuilder) super.u();
	}

	@Override
	public final BaseOptions g(int timeoutMillis)
	{
		return (DrawableRequestBuilder) super.g(timeoutMillis);
	}

	@Override
	public final BaseOptions p(int resourceId)
	{
		return (DrawableRequestBuilder) super.p(resourceId);
	}

	@Override
	public final BaseOptions o(int width, int height)
	{
		return (DrawableRequestBuilder) super.o(width, height);
	}

	@Override
	public final BaseOptions s(Setting strategy, ScaleStrategy transformation)
	{
		return (DrawableRequestBuilder) super.s(strategy, transformation);
	}

	@Override
	public final BaseOptions e(LoadPriority priority)
	{
		return (DrawableRequestBuilder) super.e(priority);
	}

	@Override
	public final BaseOptions f(ScaleStrategy transformation)
	{
		return (DrawableRequestBuilder) super.f(transformation);
	}

	@Override
	public final BaseOptions d(Class resourceType)
	{
		return (DrawableRequestBuilder) super.d(resourceType);
	}

	@Override
	public final BaseOptions t(CacheKey strategy)
	{
		return (DrawableRequestBuilder) super.t(strategy);
	}

	@Override
	public final BaseOptions v(BitmapTransform callback)
	{
		// Goes through y with true rather than super.v, like DrawableOptions.v.
		return (DrawableRequestBuilder) super.y(callback, true);
	}
}
