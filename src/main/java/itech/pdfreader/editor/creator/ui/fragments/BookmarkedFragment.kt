/*
 * Shows the bookmarked files of one file type, which is read from the "allFiles" argument and kept
 * in fileType. When the view is created, the adapter is built first. Observers are then attached
 * before the first load. The list arrives through FilesViewModel.bookmarkLists, and a progress bar
 * follows its loading flag. Sort and search changes come from the activity's shared view model and
 * are applied only while this fragment is resumed. Each resume reloads the list and re-tints the
 * tab layout and toolbar for the type.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import itech.pdfreader.editor.creator.adapters.FvrtAdapter
import itech.pdfreader.editor.creator.databinding.FragmentFavoriteFilesBinding
import itech.pdfreader.editor.creator.utils.PrefManager
import itech.pdfreader.editor.creator.utils.getMyActivity
import itech.pdfreader.editor.creator.utils.onListRefresh
import itech.pdfreader.editor.creator.utils.updateTabLayoutBackgroundColor
import itech.pdfreader.editor.creator.utils.updateToolbarBackgroundColor
import itech.pdfreader.editor.creator.viewmodel.FilesViewModel
import javax.inject.Inject

@AndroidEntryPoint
class BookmarkedFragment : Hilt_BookmarkedFragment() {
    /**
     * Set in onCreateView; every access goes through binding?.run, so view updates are skipped
     * while it is null.
     */
    private var binding: FragmentFavoriteFilesBinding? = null
    private var favFilesAdapter: FvrtAdapter? = null
    private val filesViewModel by viewModels<FilesViewModel>()
    /**
     * Stays null if the argument is missing; then nothing loads, and option clicks are ignored.
     */
    private var fileType: String? = null

    @Inject
    lateinit var prefs: PrefManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFavoriteFilesBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialization()
        setCollector()
        arguments?.getString("allFiles")?.let {
            fileType = it
            loadFiles(it)
        }
    }

    override fun onResume() {
        // Reassigned on every resume, so the shared refresh callback reloads the list of the
        // fragment that was resumed last.
        onListRefresh = { fileType?.let { loadFiles(it) } }
        super.onResume()
        fileType?.let {
            updateTabLayoutBackgroundColor?.invoke(it)
            updateToolbarBackgroundColor?.invoke(it)
            loadFiles(it)
        }
    }

    private fun loadFiles(ft: String) {
        filesViewModel.getAllBookmarked(ft)
    }

    private fun initialization() {
        binding?.run {
            favFilesAdapter = activity?.let {
                FvrtAdapter(it, false)
            }
            favFilesAdapter?.let { fvrtFilesAdapter ->
                filesRV.adapter = fvrtFilesAdapter
                // The callback receives the item count; a count of 0 hides the list and shows the
                // placeholder.
                fvrtFilesAdapter.onListUpdated = {
                    showList(it > 0)
                }
                fvrtFilesAdapter.docClick = { file -> getMyActivity()?.openFile(file) }
                fvrtFilesAdapter.optionClick = { file, v ->
                    if (fileType != null) {
                        getMyActivity()?.showOptionPopUp(v, file)
                    }
                }
            }
        }
    }

    private fun showList(show: Boolean = true) {
        binding?.run {
            filesRV.visibility = if (show) View.VISIBLE else View.GONE
            tvPlaceHolder.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    private fun setCollector() {
        getMyActivity()?.fileViewModel?.run {
            sortType.observe(viewLifecycleOwner) {
                // A change that arrives while the fragment is paused is not applied to this
                // adapter.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    favFilesAdapter?.sortList(it)
                }
            }
            searchQuery.observe(viewLifecycleOwner) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    favFilesAdapter?.filter?.filter(it)
                }
            }
        }


        // Observers are registered only once the fragment reaches STARTED.
        lifecycleScope.launchWhenStarted {
            filesViewModel.loading.observe(viewLifecycleOwner) { show ->
                binding?.run {
                    progressBar.visibility = if (show) View.VISIBLE else View.GONE
                }
            }

            filesViewModel.bookmarkLists.observe(viewLifecycleOwner) { list ->
                favFilesAdapter?.unfilteredList = list.toMutableList()
                favFilesAdapter?.finalizeList(list.toMutableList())
            }
        }
    }
}
