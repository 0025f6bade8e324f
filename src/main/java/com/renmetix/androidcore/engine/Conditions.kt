/*
 * Decides whether a JSON condition holds for the current session by checking login state, user
 * profile values and window width. evaluate first turns the condition into an object, which is
 * either given inline or looked up by name in the remote config. It then checks the optional user
 * block and the optional screen block in turn, returning false at the first failed test and true
 * if none fails.
 */
package com.renmetix.androidcore.engine

import androidx.lifecycle.LiveData
import com.renmetix.androidcore.android.WindowSize
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.user.UserProfileRepository
import com.renmetix.androidcore.json.RawJsonValue
import com.renmetix.androidcore.json.valueAt

class Conditions(
	private val remoteConfig: RemoteConfig,
	private val isLoggedIn: () -> Boolean,
	private val user: UserProfileRepository,
	private val windowSizeTopic: LiveData<WindowSize>
) {
	fun isLoggedIn() = isLoggedIn.invoke()

	/**
	 * A null condition counts as met, and so does one that is neither a map nor a name the remote
	 * config can resolve.
	 */
	fun evaluate(condition: RawJsonValue): Boolean {
		if (condition.isNull())
			return true

		// A condition is either an inline object or the name of a condition from the remote config
		@Suppress("UNCHECKED_CAST")
		val conditionObject = condition.cast<Map<String, Any>>(false)
			?: condition.cast<String>(true)?.let { remoteConfig.findConditionData(it) }
			?: return true

		val userConditions = conditionObject.valueAt("user").cast<Map<String, Any>?>(true)
		if (userConditions != null) {
			// loggedIn fails the condition only when it is present and differs from the current
			// login state.
			userConditions
				.valueAt("loggedIn")
				.cast<Boolean?>(true)
				?.takeIf { it != isLoggedIn() }
				?.let { return false }

			userConditions
				.valueAt("has")
				.cast<Map<String, Any?>>(true)
				?.let { hasConditions ->
					hasConditions.keys.forEach { key ->
						val hasCondition = hasConditions.valueAt(key).cast<List<String>?>(true).takeIf { it?.isNotEmpty() == true }
						hasCondition?.forEach { option ->
							if (!user.user!!.has(option, key))
								return false
						}

						hasConditions.valueAt(key).parseBoolean()?.let { expectedValue ->
							if ((user.user?.getProfileValue(key) as? Boolean) != expectedValue)
								return false
						}

						hasConditions.valueAt(key).cast<String?>(false)?.let {
							if (!user.user!!.has(it, key))
								return false
						}
					}
				}

			userConditions
				.valueAt("hasNot")
				.cast<Map<String, Any?>>(true)
				?.let { hasConditions ->
					hasConditions.keys.forEach { key ->
						val hasCondition = hasConditions.valueAt(key).cast<List<String>?>(true).takeIf { it?.isNotEmpty() == true }
						hasCondition?.forEach { option ->
							if (user.user!!.has(option, key))
								return false
						}

						hasConditions.valueAt(key).parseBoolean()?.let { expectedValue ->
							if ((user.user?.getProfileValue(key) as? Boolean) == expectedValue)
								return false
						}

						hasConditions.valueAt(key).cast<String?>(false)?.let {
							if (user.user!!.has(it, key))
								return false
						}
					}
				}

			userConditions
				.valueAt("any")
				.cast<Map<String, Any?>>(true)
				?.let { anyConditions ->
					anyConditions.keys.forEach { key ->
						val anyCondition = anyConditions.valueAt(key).cast<List<String>?>(true).takeIf { it?.isNotEmpty() == true }
						anyCondition?.let { options ->
							val trackingInformation = user.user!!.getProfileValue(key) ?: return false
							(trackingInformation as? String)?.let { operation ->
								if (operation !in options)
									return false
							}
							(trackingInformation as? List<String>)?.let { operations ->
								if (options.intersect(operations).isEmpty())
									return false
							}
						}
					}
				}
		}

		conditionObject.valueAt("screen").cast<Map<String, Any?>>(true)?.let { screenConditions ->
			val size = windowSizeTopic.value!!
			screenConditions.valueAt("minimumSize").parseInt()?.let {
				if (size.width < it)
					return false
			}
			screenConditions.valueAt("maximumSize").parseInt()?.let {
				if (size.width > it)
					return false
			}
		}

		return true
	}
}
