/*
 * Subscribes to a message topic when the object is constructed and turns cache-clean messages into
 * calls on AdSourceReadManage. The constructor configures a client-acknowledge consumer with ten
 * threads and a set-based message filter, then starts it. Each delivered message is read as a
 * string map and passed to calOmqMessage. Failures during startup and failures while handling a
 * message are logged and swallowed, so neither reaches the caller.
 */
package com.calvatro.ad.service.realtime;

import com.calvatro.ad.business.read.manage.AdSourceReadManage;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.consumer.ConsumerType;
import com.calvatro.mq.common.consumer.MessageFilter;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.ConsumerFactory;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.mq.consumer.impl.ConsumerFactoryImpl;
import com.calvatro.search.whale.common.util.GsonUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class AdConsumer {
	private static Logger logger = LoggerFactory.getLogger(AdConsumer.class);

	@Autowired
	AdSourceReadManage adSourceReadManage;

	public AdConsumer(String topic) {
		ConsumerFactory consumerFactory;
		try {
			consumerFactory = ConsumerFactoryImpl.getInstance();
			ConsumerConfig config = new ConsumerConfig();
			config.setConsumerType(ConsumerType.CLIENT_ACKNOWLEDGE);
			config.setThreadPoolSize(10);
			Set<String> setFilter = new HashSet<String>();
			setFilter.add("cacheClean");
			config.setMessageFilter(MessageFilter.createInSetMessageFilter(setFilter));
			Destination destination = Destination.topic(topic);
			Consumer consumer = consumerFactory.createLocalConsumer(destination, "ad-whale", config);
			consumer.setListener(new MessageListener() {
				@Override
				public void onMessage(Message msg) throws BackoutMessageException {
					HashMap<String, String> param = (HashMap<String, String>) msg.transferContentToBean(HashMap.class);
					// Any exception from handling is caught here, so the listener never throws
					// BackoutMessageException.
					try {
						calOmqMessage(param);
					} catch (Exception e) {
						OdyExceptionFactory.log(e);
						logger.error(e.getMessage(), e);
					}
				}
			});

			consumer.start();
		} catch (Exception e) {
			// If the factory or start fails, the object still exists but has no running consumer.
			OdyExceptionFactory.log(e);
			logger.error("start comsumer failed==================================================", e);
		}
	}

	/**
	 * Handles only the first key found, checked in the order adBaseClean, adSourceClean,
	 * adPresetClean; for example {"adSourceClean":"42"} clears the source cache for 42. A value
	 * that is not a decimal long makes Long.valueOf throw NumberFormatException, which also skips
	 * the log line below.
	 */
	private void calOmqMessage(HashMap<String, String> content) throws Exception {
		if (content.containsKey("adBaseClean")) {
			Long adCodeId = Long.valueOf(content.get("adBaseClean"));
			adSourceReadManage.clearAdBaseCache(adCodeId);
		} else if (content.containsKey("adSourceClean")) {
			Long adCodeId = Long.valueOf(content.get("adSourceClean"));
			adSourceReadManage.clearAdSourceCache(adCodeId);
		} else if (content.containsKey("adPresetClean")) {
			Long adPresetId = Long.valueOf(content.get("adPresetClean"));
			adSourceReadManage.reSetPresetById(adPresetId);
		}
		logger.info("consumer product : " + GsonUtil.getGson().toJson(content));

	}

}
