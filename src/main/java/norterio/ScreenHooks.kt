package norterio

/**
 * The hooks the fragment and dialog bases call: the view-model hooks in onCreate, the observer
 * hooks in onViewCreated (when viewLifecycleOwner exists).
 */
interface ScreenHooks {
    fun initViewModel() {}
    fun initViewModels() {}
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
    fun setupViews() {}
    fun onSetup() {}

    /** Switches the app to [language] (kept as its language) and rebuilds the activity in it. */
    fun applyLanguage(language: com.norterio.common.core.domain.shared.model.Language) {
        val fragment = this as? androidx.fragment.app.Fragment ?: return
        val context = fragment.context ?: return
        if (com.akexorcist.localizationactivity.LanguageSetting.getLanguage() == language.value) return
        com.akexorcist.localizationactivity.LanguageSetting.setLanguage(context, language.value)
        fragment.activity?.recreate()
    }
    fun attachObserver() {}
    fun registerViewModel() {}
    fun setupAction() {}
    fun observeDismissEvent() {}
    fun observeImages() {}
    fun subscribeToObservers() {}

    /** Forgets the user's data (the user signed out). */
    fun clearData() {}

    fun runViewModelHooks() {
        initViewModel()
        initViewModels()
        createViewModel()
        setupViewModel()
        injectDependencies()
        registerViewModel()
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
        setupViews()
        onSetup()
        attachObserver()
        setupAction()
        observeDismissEvent()
        observeImages()
        subscribeToObservers()
    }
}
