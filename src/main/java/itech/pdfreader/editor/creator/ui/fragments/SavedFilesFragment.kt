/*
 * Shows the saved files of one module type in a list, loading them through FilesViewModel when the
 * view is created and on every resume. The module type comes from the fragment arguments set in
 * newInstance and read in onCreate, and every load uses it. Each loaded list is sorted by the
 * activity's shared file view model before it reaches the adapter. The adapter's update callback
 * then shows or hides the empty message.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import itech.pdfreader.editor.creator.adapters.FilesAdapter
import itech.pdfreader.editor.creator.databinding.FragmentSavedFilesBinding
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.utils.GlobalConstants
import itech.pdfreader.editor.creator.utils.PrefManager
import itech.pdfreader.editor.creator.utils.getMyActivity
import itech.pdfreader.editor.creator.utils.onListRefresh
import itech.pdfreader.editor.creator.viewmodel.FilesViewModel
import javax.inject.Inject

@AndroidEntryPoint
class SavedFilesFragment : Hilt_SavedFilesFragment() {

    companion object {
        @JvmStatic
        fun newInstance(param: String) =
            SavedFilesFragment().apply {
                // The key must match the one read in onCreate. If the argument is missing,
                // moduleType stays an empty string.
                arguments = Bundle().apply { putString("ModuleType", param) }
            }
    }

    private var moduleType: String = ""
    private var binding: FragmentSavedFilesBinding? = null
    var adapter: FilesAdapter? = null
    @Inject lateinit var prefs: PrefManager
    private val vm: FilesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { moduleType = it.getString("ModuleType") ?: "" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSavedFilesBinding.inflate(inflater)
        // Safe to unwrap because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built before the observers are attached, because the observers call into
        // it. The isPurchased flag is always false here.
        setUpAdapter(false)
        setUpObserver()
        context?.let { vm.loadSavedFiles(it, moduleType) }
        // Records this screen as the source in shared global state and clears the tab marker.
        GlobalConstants.SourceFragment = "Saved"
        GlobalConstants.TabFragment = ""
    }

    override fun onResume() {
        super.onResume()
        // The global refresh callback is replaced on every resume, so it reloads the module type
        // of whichever fragment resumed last.
        onListRefresh = {
            context?.let { vm.loadSavedFiles(it, moduleType) }
        }
        context?.let { vm.loadSavedFiles(it, moduleType) }
    }

    private fun setUpObserver() {
        getMyActivity()?.fileViewModel?.apply {
            // The RESUMED check makes sort and search changes from the activity's view model reach
            // this adapter only while this fragment is in front.
            sortType.observe(viewLifecycleOwner) { type ->
                if (lifecycle.currentState == Lifecycle.State.RESUMED) adapter?.sortList(type)
            }
            searchQuery.observe(viewLifecycleOwner) { query ->
                if (lifecycle.currentState == Lifecycle.State.RESUMED) adapter?.filter?.filter(query)
            }
        }
        lifecycleScope.launchWhenStarted {
            vm.loading.observe(viewLifecycleOwner) { show ->
                binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
            }
            vm.savedFiles.observe(viewLifecycleOwner) { list ->
                getMyActivity()?.fileViewModel?.sortList(list as MutableList<FileModel>) {
                    adapter?.unfilteredList = list.toMutableList()
                    adapter?.finalizeList(list)
                }
            }
        }
    }

    private fun setUpAdapter(isPurchased: Boolean) {
        activity?.let { a ->
            binding?.let {
                it.recyclerAllFiles.layoutManager = LinearLayoutManager(a)
                adapter = FilesAdapter(a, isPurchased)
                it.recyclerAllFiles.adapter = adapter
            }
            adapter?.apply {
                // Updates the empty-list message after each adapter list update.
                onListUpdated = { checkFiles() }
                docClick = { mainModel -> getMyActivity()?.openFile(mainModel) }
                optionClick = { mainModel, view ->
                    getMyActivity()?.showOptionPopUp(view, mainModel) {}
                }
            }
        }
    }

    // Shows the empty-list message unless the adapter has at least one item.
    private fun checkFiles() {
        binding?.txtNoFile?.visibility = if ((adapter?.itemCount ?: 0) > 0) View.GONE else View.VISIBLE
    }
}
