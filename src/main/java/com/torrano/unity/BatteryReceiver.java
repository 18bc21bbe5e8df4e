/*
 * Turns each battery-changed broadcast into one string for Unity's OnBatteryChange handler. The
 * string holds a status code, level, voltage and temperature, joined by GameActivity.Separator.
 * Any other intent action is ignored.
 */
package com.torrano.unity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class BatteryReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			StringBuilder sb = new StringBuilder();

			// 当前充电状态
			int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS,
					BatteryManager.BATTERY_STATUS_UNKNOWN);

			// 状态
			switch (status) {
			case BatteryManager.BATTERY_STATUS_CHARGING: // 正在充电
				sb.append("2");
				break;

			case BatteryManager.BATTERY_STATUS_DISCHARGING: // 放电中
				sb.append("4");
				break;

			case BatteryManager.BATTERY_STATUS_NOT_CHARGING: // 未充电
				sb.append("1");
				break;

			case BatteryManager.BATTERY_STATUS_FULL: // 充满电
				sb.append("3");
				break;

			default:
				sb.append("0");
				break;
			}

			sb.append(GameActivity.Separator);
			// 电量
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			sb.append(level).append(GameActivity.Separator);
			// 电压
			int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
			sb.append(voltage).append(GameActivity.Separator);
			// 温度
			int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
			sb.append(temperature);
           
			MainActivity.getInstance()
					.callUnity("OnBatteryChange", sb.toString());
		}
	}

}
