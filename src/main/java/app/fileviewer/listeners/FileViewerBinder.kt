package app.fileviewer.listeners

import android.view.View
import com.valdevel.feature_smartgov_lite.databinding.FragmentFileviewerBinding

// Binds the file viewer layout; throws if a required view is missing.
class FileViewerBinder : (View) -> FragmentFileviewerBinding
{
	// Implemented as a function so it can be passed where a (View) -> binding is expected.
	override fun invoke(view: View): FragmentFileviewerBinding
	{
		return FragmentFileviewerBinding.bind(view)
	}

	companion object
	{
		val INSTANCE = FileViewerBinder()
	}
}
