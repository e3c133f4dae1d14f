package norterio

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.packages.model.ArgsToPackageDetail
import com.norterio.common.core.domain.packages.model.GetRewardResponse
import com.norterio.common.core.domain.shared.model.LoadState
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** From the DIY reward page to a reward's package detail (otherPackageDetailFragment). */
object DIYRewardFragmentDirections {
    fun actionDiyRewardToPackageDetail(
        ussd: String,
        pkgCode: String,
        offeringId: String,
        isProrate: Boolean = false,
        status: String? = null,
        remarkMsg: String? = null
    ): NavDirections = object : NavDirections {
        override val actionId = R.id.action_diy_reward_to_package_detail
        override val arguments = Bundle().apply {
            putString("ussd", ussd)
            putString("pkgCode", pkgCode)
            putString("offeringId", offeringId)
            putBoolean("isProrate", isProrate)
            putString("status", status)
            putString("statusMessage", remarkMsg)
        }
    }
}

interface RewardApiService {
    @GET("packages/reward")
    suspend fun getRewards(@Query("number") number: String?): GetRewardResponse

    @POST("packages/reward/choose")
    suspend fun chooseReward(@Query("number") number: String?, @Query("offeringId") offeringId: String): GetRewardResponse
}

/**
 * The number's DIY reward: how much it topped up this cycle towards the rewards, the rewards it may
 * choose (one a cycle; a locked one asks for a top-up first) and the one it chose.
 */
class DIYRewardViewModel @Inject constructor(
    private val service: RewardApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val uiState = MutableLiveData<LoadState>()
    val rewardResponse = MutableLiveData<GetRewardResponse>()
    val loadState = MutableLiveData<LoadState>()
    val remainingTopup = MutableLiveData<String?>()
    val loadFinished = SingleLiveEvent<Unit>()
    val errorResponse = SingleLiveEvent<ErrorResponse>()
    val reloadEvent = SingleLiveEvent<Unit>()
    val openUrlEvent = SingleLiveEvent<Unit>()
    val topupEvent = SingleLiveEvent<Unit>()
    val navigateToDetailEvent = SingleLiveEvent<ArgsToPackageDetail>()
    val navigateToRewardDetailEvent = SingleLiveEvent<ArgsToPackageDetail>()

    val userInfo: UserInfo? get() = session.userInfo

    /** The page telling how the rewards work. */
    val rewardUrl: String? get() = rewardResponse.value?.howItWorkUrl

    fun loadRewards() {
        loadState.value = LoadState.Loading
        viewModelScope.launch {
            runCatching { service.getRewards(session.activeNumber) }
                .onSuccess {
                    rewardResponse.value = it
                    loadState.value = LoadState.Done
                }
                .onFailure {
                    val error = it.toErrorResponse()
                    loadState.value = LoadState.Error(error)
                    errorResponse.value = error
                }
            uiState.value = loadState.value
        }
    }

    /**
     * A reward is tapped: the one chosen opens its detail; a locked one ("N") asks for a top-up;
     * an open one is chosen for the number, then opens.
     */
    fun selectReward(data: ArgsToPackageDetail) {
        when (data.status) {
            "Y" -> navigateToDetailEvent.value = data
            "N" -> topupEvent.call()
            else -> viewModelScope.launch {
                runCatching { service.chooseReward(session.activeNumber, data.offeringId) }
                    .onSuccess {
                        rewardResponse.value = it
                        navigateToRewardDetailEvent.value = data.copy(status = "Y")
                    }
                    .onFailure { errorResponse.value = it.toErrorResponse() }
            }
        }
    }

    fun onHowItWorksClick() = openUrlEvent.call()

    /** The error dialog's "try again": the rewards are loaded again. */
    fun onDoneClicked() = reloadEvent.call()

    fun onCancelClicked() {}
}

/** The reward list with, below it, the load's failure (a tap loads again). */
class RewardStateAdapter(
    adapter: RewardAdapter,
    private val viewModel: DIYRewardViewModel,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val footer = object : RecyclerView.Adapter<BindingHolder<ViewholderRewardItemBinding>>() {
        var state: LoadState? = null

        override fun getItemCount() = if (state is LoadState.Error) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingHolder(ViewholderRewardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BindingHolder<ViewholderRewardItemBinding>, position: Int) {
            holder.binding.tvName.setText(R.string.diy_reward_retry)
            holder.binding.tvDetail.text = (state as? LoadState.Error)?.error?.description
            holder.binding.root.setOnClickListener { viewModel.loadRewards() }
        }
    }
    private val rows = ConcatAdapter(adapter, footer)

    init {
        rows.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onChanged() = notifyDataSetChanged()

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        })
        viewModel.loadFinished.observe(lifecycleOwner) { footer.notifyDataSetChanged() }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateLoadState(state: LoadState) {
        footer.state = state
        footer.notifyDataSetChanged()
    }

    override fun getItemCount() = rows.itemCount

    override fun getItemViewType(position: Int) = rows.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = rows.onBindViewHolder(holder, position)
}

/** A placeholder shown over a view while its content loads. */
class SkeletonView(private val parent: ViewGroup, private val skeleton: View) {
    fun show(): SkeletonView {
        if (skeleton.parent == null) parent.addView(skeleton)
        return this
    }

    fun hide() {
        parent.removeView(skeleton)
    }
}

/** Builds a [SkeletonView] over a view from a placeholder layout. */
class SkeletonBinder private constructor(private val target: ViewGroup) {
    fun load(layout: Int): SkeletonView =
        SkeletonView(target, LayoutInflater.from(target.context).inflate(layout, target, false))

    companion object {
        fun bind(target: ViewGroup) = SkeletonBinder(target)
    }
}

object DrawableResolver {
    fun getDrawable(context: Context, res: Int): Drawable? = ContextCompat.getDrawable(context, res)
}

/** A bar filled to [progress] percent. */
class RewardTopupProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val track = Paint().apply { color = 0xFFE0E0E0.toInt() }
    private val fill = Paint().apply { color = 0xFF2E7D32.toInt() }

    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), track)
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), fill)
    }
}
