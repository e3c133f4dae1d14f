/*
 * Runs the search screen. It puts the history, menu and suggestion adapters and the view model
 * into the data binding, then observes the view model's LiveData to refill those adapters. Typing
 * stores the text as the view model's keyword and calls onKeywordChanged. A menu tap or the
 * keyboard's search action records a history entry and navigates to the search-result route.
 * SearchViewModel and SearchEventViewModel are both taken from the host activity, so other
 * fragments in that activity can reach the same instances.
 */
package com.norterio.android.features.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.DividerItemDecoration
import com.norterio.common.core.domain.search.model.Search
import norterio.BaseFragment2
import norterio.DrawableLoader
import norterio.DrawableRes
import norterio.HistoryAdapter
import norterio.MenuAdapter
import norterio.Routes
import norterio.SearchBinding
import norterio.SearchEventViewModel
import norterio.SearchResultArgs
import norterio.SearchViewModel
import norterio.SuggestionAdapter
import norterio.ViewModelProvider

class SearchFragment : BaseFragment2<SearchViewModel>() {
    lateinit var binding: SearchBinding
    /**
     * A tap searches the item's keyword, and the second lambda asks the view model to remove the
     * item at that position. Being lazy, the adapter is made once per fragment instance and is
     * reused if the view is rebuilt.
     */
    val historyAdapter by lazy {
        HistoryAdapter(onClick = { searchKeyword(it.keyword) }) { item, position ->
            viewModel.removeHistory(item, position)
        }
    }
    val menuAdapter by lazy {
        MenuAdapter { menu, nameDisplay ->
            viewModel.addHistory(search = Search(System.currentTimeMillis().toString(), nameDisplay))
            searchKeyword(keyword = nameDisplay)
        }
    }
    val suggestionAdapter by lazy {
        SuggestionAdapter { keyword -> searchKeyword(keyword = keyword) }
    }

    val eventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchEventViewModel::class.java)
    }

    /**
     * The three adapters and the keyboard search action all open results through this method.
     */
    private fun searchKeyword(keyword: String) {
        val args = SearchResultArgs(keyword = keyword).toArgs()
        navigator.navigate(route = Routes.searchResult, args = args)
    }

    private fun initDecoration() {
        binding.recyclerView.apply {
            val itemDecor = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // If the loader returns null, the divider keeps its default drawable.
            DrawableLoader.getDrawable(requireContext(), DrawableRes.searchDivider)?.let {
                itemDecor.setDrawable(it)
            }
            addItemDecoration(itemDecor)

        }
    }


    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            historyList.observe(viewLifecycleOwner) {
                it?.let {
                    historyAdapter.setItems(it)
                    // The adapter's resulting list is posted back to historyItems, so that
                    // LiveData follows the adapter after every set or removal.
                    historyItems.postValue(historyAdapter.getItems())
                }
            }
            removedHistoryIndex.observe(viewLifecycleOwner) {
                historyAdapter.removeItem(it)
                historyItems.postValue(historyAdapter.getItems())
            }
            suggestionList.observe(viewLifecycleOwner) {
                it?.let {
                    // A null keyword is passed as "". The results are cleared after they are
                    // applied, and the let skips any null value that arrives later.
                    suggestionAdapter.setItems(it, keyword.value ?: "")
                    viewModel.clearSuggestionResults()
                }
            }
            menuList.observe(viewLifecycleOwner) {
                // The menu list is applied only while a keyword is set; otherwise the emission is
                // dropped.
                viewModel.keyword.value?.let { keyword ->
                    menuAdapter.setItems(it, keyword)
                }
            }
        }
        eventViewModel.keywordEvent.observe(viewLifecycleOwner) {
            binding.searchInput.setKeySearch(it)
        }
    }

    override fun initViewModel() {
        // Taking the ViewModel from the activity ties its lifetime to SearchActivity rather than
        // to this fragment.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(SearchViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here, before bindSearchInput and initDecoration, because
        // both of them read it.
        binding = SearchBinding.inflate(inflater)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SearchFragment.viewModel
            suggestionAdapter = this@SearchFragment.suggestionAdapter
            menuAdapter = this@SearchFragment.menuAdapter
            historyAdapter = this@SearchFragment.historyAdapter
        }
        bindSearchInput()
        initDecoration()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchInitialData()
    }

    private fun bindSearchInput() {
        val editText = binding.searchInput.binding.searchEditText

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }


            override fun afterTextChanged(p0: Editable?) {
                // If the keyword is null, the check returns false, so the first edit always
                // passes. Text equal to the stored keyword is ignored, which stops a repeated
                // onKeywordChanged call for the same text.
                if (!viewModel.keyword.value.equals(p0.toString())) {
                    viewModel.keyword.value = p0.toString()
                    viewModel.onKeywordChanged(p0.toString())
                }
            }
        })
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = editText.text.toString()
                // Text made only of spaces, such as "  ", just hides the keyboard. It adds no
                // history and does not navigate.
                if (TextUtils.isEmpty(keyword.trim())) {
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(editText.applicationWindowToken, 0)
                } else {
                    // History receives the untrimmed text, because trimming is used only for the
                    // emptiness check.
                    viewModel.addHistory(
                        search = Search(
                            System.currentTimeMillis().toString(),
                            v.text.toString()
                        )
                    )
                    searchKeyword(v.text.toString())
                }
                // Returning true consumes the search action. For any other action the listener
                // returns false, so the default handling still runs.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }
}
