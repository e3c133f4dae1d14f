package norterio

/**
 * The hooks the fragment and dialog bases call: the view-model hooks in onCreate, the observer
 * hooks in onViewCreated (when viewLifecycleOwner exists).
 */
interface ScreenHooks {
    fun initViewModel() {}
    fun createViewModel() {}
    fun setupViewModel() {}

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
    fun attachObserver() {}

    fun runViewModelHooks() {
        initViewModel()
        createViewModel()
        setupViewModel()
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
        attachObserver()
    }
}
