package databinding

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

/** The views of first_fragment that the home screen keeps. */
class FirstFragmentBinding(
    val root: LinearLayout,
    val emptyFvView: MaterialTextView,
    val emptyRecentView: MaterialTextView,
    val favoriteView: RecyclerView,
    val recentView: RecyclerView,
    val tabLayout: TabLayout,
    val viewpager: ViewPager2,
)
