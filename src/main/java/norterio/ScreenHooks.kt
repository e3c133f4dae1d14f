package norterio

/**
 * The hooks the fragment and dialog bases call: the view-model hooks in onCreate, the observer
 * hooks in onViewCreated (when viewLifecycleOwner exists).
 */
interface ScreenHooks {
    fun initViewModel() {}
    fun createViewModel() {}
    fun setupViewModel() {}
    fun injectDependencies() {}

    fun observeViewModel() {}
    fun observeEvents() {}
    fun observeData() {}
    fun setupObservers() {}
    fun observeLiveData() {}
    fun initObservers() {}
    fun bindViewModelObservers() {}
    fun bindViewModel() {}
    fun bindObservers() {}
    fun observeState() {}
    fun observeItems() {}
    fun onBindViewModel() {}
    fun observeContent() {}

    fun runViewModelHooks() {
        initViewModel()
        createViewModel()
        setupViewModel()
        injectDependencies()
    }

    fun runObserverHooks() {
        observeViewModel()
        observeEvents()
        observeData()
        setupObservers()
        observeLiveData()
        initObservers()
        bindViewModelObservers()
        bindViewModel()
        bindObservers()
        observeState()
        observeItems()
        onBindViewModel()
        observeContent()
    }
}
