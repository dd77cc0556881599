/*
 * Finds, once in onCreate, the first camera id whose characteristics report a flash. One button
 * then toggles the torch on that camera through CameraManager.setTorchMode. The isOn field is the
 * only record of the torch state, and the button label is set from it after each switch. With no
 * flash camera, a tap only shows a toast.
 */
package com.tools.box.tools

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.widget.Toast
import com.tools.box.base.BaseActivity
import com.tools.box.databinding.ActivityLightBinding

/**
 * 手电筒: switches the torch of the first camera that has a flash.
 */
class LightActivity : BaseActivity() {

    private var isOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLightBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includeTitle.titleTv.text = "手电筒"
        binding.includeTitle.backIv.setOnClickListener { finish() }
        val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // A camera whose FLASH_INFO_AVAILABLE is null or false is skipped; if none qualifies,
        // cameraId stays null for every later tap.
        val cameraId = cameraManager.cameraIdList.firstOrNull {
            cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        }
        binding.lightBtn.text = "打开手电筒"
        binding.lightBtn.setOnClickListener {
            if (cameraId == null) {
                Toast.makeText(this, "此设备没有闪光灯", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // isOn flips before the call, so the first tap asks for the torch on and the label
            // then reads 关闭手电筒.
            isOn = !isOn
            cameraManager.setTorchMode(cameraId, isOn)
            binding.lightBtn.text = if (isOn) "关闭手电筒" else "打开手电筒"
        }
    }
}
