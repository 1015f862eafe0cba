/*
 * Request manager that builds DrawableRequestBuilder instances and keeps its stored options as
 * DrawableOptions. p converts any other LoadOptions by applying them onto a new DrawableOptions.
 * as builds each builder from the parent's fields a and b, and load, k, j and asDrawable delegate
 * to the parent and cast.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import manager.FormStrings;
import manager.LifecycleHolder;

import request.LoadOptions;

public final class DrawableRequestManager extends RequestManager
{
	public DrawableRequestManager(Glide glide, LifecycleHolder lifecycle, FormStrings treeNode, Context context)
	{
		super(glide, lifecycle, treeNode, context);
	}

	@Override
	public final void p(LoadOptions options)
	{
		// Options already of this type pass through unchanged; others are copied onto a fresh
		// DrawableOptions, so the parent only receives DrawableOptions.
		if (options instanceof DrawableOptions)
		 super.p(options);
		else
		super.p(new DrawableOptions().applyOptions(options));
	}

	@Override
	public final RequestBuilder as(Class resourceClass)
	{
		// Passes this manager and the requested class with the parent's a and b.
		return new DrawableRequestBuilder(super.a, this, resourceClass, super.b);
	}

	@Override
	public final RequestBuilder load(String path) {
		return (DrawableRequestBuilder) super.load(path);
	}


	@Override
	public final RequestBuilder k()
	{
		// k keeps the base output type and returns the typed builder.
		return (DrawableRequestBuilder) super.k();
	}

	@Override
	public final RequestBuilder j()
	{
		return (DrawableRequestBuilder) super.j();
	}

	/**
	 * Same call as j, exposed with the concrete builder type.
	 */
	public final DrawableRequestBuilder asDrawable()
	{
		return (DrawableRequestBuilder) super.j();
	}
}
