package views

import androidx.constraintlayout.widget.ConstraintLayout
import com.belrorex.iconify2.widget.ResizableImageView

/** The views of second_fragment that the detail screen keeps. */
class SecondFragmentBinding(val image: ResizableImageView, val root: ConstraintLayout)
