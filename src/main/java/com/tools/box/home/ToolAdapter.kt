/*
 * Shows a list of tool titles as rows in a RecyclerView and opens a matching screen when a row is
 * tapped. setData replaces the whole list, onCreateViewHolder inflates one row, and
 * onBindViewHolder sets its title and background and routes its click to openTool with the row's
 * position. openTool chooses the screen from that fixed number alone, so the list given to setData
 * must follow the same order as its branches. Several positions reuse EatActivity with a different
 * ToolPageUrl extra, and the others start their own activity.
 */
package com.tools.box.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.box.R
import com.tools.box.tools.EatActivity
import com.tools.box.tools.JiShuQiActivity
import com.tools.box.tools.LightActivity
import com.tools.box.tools.MD5Activity
import com.tools.box.tools.PhoneActivity
import com.tools.box.tools.RulerActivity
import com.tools.box.tools.ScreenTestActivity
import com.tools.box.databinding.ToolItemBinding

/**
 * This context inflates every row and starts every tool screen. From a non-activity context,
 * starting an activity needs the new-task flag, and openTool never sets it.
 */
class ToolAdapter(val context: Context) : RecyclerView.Adapter<ToolAdapter.ToolViewHolder>() {

    /**
     * Holds the adapter's own copy of the titles, so later changes to the caller's list show up
     * only after setData is called again.
     */
    private val items = ArrayList<String>()
    /**
     * Chosen by position modulo four, so position 5 gives 5 % 4 = 1, which is the green shape.
     */
    private val backgrounds = listOf(
        R.drawable.shape_corner_16_yellow,
        R.drawable.shape_corlor_16_green,
        R.drawable.shape_corner_16_blue,
        R.drawable.shape_corner_16_purple
    )

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Clears and then copies, so duplicates are kept and an empty list leaves the view with no
     * rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(toolList: ArrayList<String>) {
        items.clear()
        items.addAll(toolList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        holder.binding.toolTitle.text = items[position]
        // Rows take the four backgrounds in turn by position, so a rebound row keeps its colour
        holder.binding.toolIcon.setBackgroundResource(backgrounds[position % backgrounds.size])

        // The position is captured when the row is bound and passed to openTool as the tool index.
        holder.itemView.setOnClickListener {
            openTool(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, and the parent only
        // supplies the layout params.
        val binding = ToolItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ToolViewHolder(binding)
    }

    class ToolViewHolder(val binding: ToolItemBinding) : RecyclerView.ViewHolder(binding.root)


    private fun openTool(i: Int) {
        when (i) {
            0 -> {
                context.startActivity(Intent(context, EatActivity::class.java).apply {
                    putExtra(EatActivity.ToolPageUrl, "0")
                })
            }

            1 -> {
                context.startActivity(Intent(context, EatActivity::class.java).apply {
                    putExtra(EatActivity.ToolPageUrl, "file:///android_asset/game/jinzhizhuanhuan/index.html")
                })
            }

            2 -> {
                context.startActivity(Intent(context, MD5Activity::class.java))
            }

            3 -> {
                context.startActivity(Intent(context, EatActivity::class.java).apply {
                    putExtra(EatActivity.ToolPageUrl, "file:///android_asset/game/ershisijieqi/index.html")
                })
            }

            4 -> {
                context.startActivity(Intent(context, ScreenTestActivity::class.java))
            }

            5 -> {
                context.startActivity(Intent(context, PhoneActivity::class.java))
            }

            6 -> {
                context.startActivity(Intent(context, LightActivity::class.java))
            }

            7 -> {
                context.startActivity(Intent(context, EatActivity::class.java).apply {
                    putExtra(EatActivity.ToolPageUrl, "file:///android_asset/game/lishichaodai/index.html")
                })
            }

            8 -> {
                context.startActivity(Intent(context, EatActivity::class.java).apply {
                    putExtra(EatActivity.ToolPageUrl, "file:///android_asset/game/zishutongji/index.html")
                })
            }

            9 -> {
                context.startActivity(Intent(context, JiShuQiActivity::class.java))
            }

            10 -> {
                context.startActivity(Intent(context, EatActivity::class.java).apply {
                    putExtra(EatActivity.ToolPageUrl, "file:///android_asset/game/fadingjiejiari/index.html")
                })
            }

            11 -> {
                context.startActivity(Intent(context, RulerActivity::class.java))

            }
        }
    }


}
