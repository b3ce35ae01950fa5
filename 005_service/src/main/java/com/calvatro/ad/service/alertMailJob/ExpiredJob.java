/*
 * Schedules a repeating task that fetches ads about to expire and mails them. One digest listing
 * all of them goes to the configured sendTo address, and each distinct owner address gets a mail
 * listing only that owner's ads. Configuration is read once into static fields when the class
 * loads. The constructor starts the schedule on a single-thread executor, and shutdown stops it.
 * The task reads adSourceReadManage, which field injection can set only after the constructor has
 * returned; the first run comes 30 seconds after construction.
 */
package com.calvatro.ad.service.alertMailJob;

import com.calvatro.ad.business.read.manage.AdSourceReadManage;
import com.calvatro.ad.business.utils.ConfigUtil;
import com.calvatro.ad.model.constant.PlatformTypeEnum;
import com.calvatro.ad.model.po.MailReadPo;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.search.whale.common.util.EmailUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class ExpiredJob {

    static Logger logger = LoggerFactory.getLogger(ExpiredJob.class);
    @Autowired
    AdSourceReadManage adSourceReadManage;

    private static long sendIntervalMinus;//发送预警邮件间隔控制(分钟)
    private static boolean isSendErrorMail;//是否发送错误邮件开关
    private static String sendTo;//发送到邮箱地址
    private static final String mailPre = "广告过期预警";
    static {
        // Runs once per class load, so every instance shares these values. The interval falls back
        // to 30 minutes and the switch to true, while sendTo has no fallback.
        ConfigUtil.loadPropertiesFile("mail.properties");
        sendIntervalMinus = ConfigUtil.getLong("mail.sendIntervalMinus", 30L);
        isSendErrorMail = ConfigUtil.getBool("mail.isSendErrorMail", true);
        sendTo = ConfigUtil.get("mail.msgTo");
    }

    /**
     * One thread, so runs never overlap: with scheduleAtFixedRate, a run that outlasts the period
     * delays the next one rather than running beside it.
     */
    private final ScheduledExecutorService service = new ScheduledThreadPoolExecutor(1);

    /**
     * The period is 60000 × sendIntervalMinus milliseconds, so the default of 30 gives 1,800,000
     * ms between starts.
     */
    public ExpiredJob() {
        //定时执行的计划，从现在开始，延迟initialDelay，以后每隔period（分钟）执行一次
        service.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                try {
                    List<MailReadPo> adlist = adSourceReadManage.getExpiredAdSource();
                    if(CollectionUtils.isNotEmpty(adlist)) {
                        StringBuffer emailContent = new StringBuffer();
                        Set<String> emailSet = new HashSet<>();
                        for (MailReadPo mailReadPo : adlist) {
                            // The digest line omits the page type, which the per-owner lines below
                            // include.
                            emailContent.append(
                                    "<br>  " + "所在平台:  "
                                            + (PlatformTypeEnum.getName(mailReadPo.getPlatform()))
                                            + ", 广告名称 : " + mailReadPo.getName()
                                            + " , 广告位 : " + mailReadPo.getCodeName()
                                            + "<br>");
                            // Ads without an owner address still appear in the digest but get no
                            // personal mail. Addresses are kept in lower case, so two spellings of
                            // one address get one mail.
                            if (null != mailReadPo.getEmail()){
                                emailSet.add(mailReadPo.getEmail().toLowerCase());
                            }
                        }

                        if (CollectionUtils.isNotEmpty(emailSet)){
                            for (String email : emailSet) {
                                StringBuffer sb = new StringBuffer();
                                String mailPos = "";
                                MailReadPo firstOwn = null;
                                for (MailReadPo mailReadPo : adlist) {
                                    // Matching ignores case, as the set above does.
                                    if (email.equalsIgnoreCase(mailReadPo.getEmail())){
                                        if (firstOwn == null) {
                                            firstOwn = mailReadPo;
                                        }
                                        sb.append(
                                                "<br>  " + "所在平台:  "
                                                        + (PlatformTypeEnum.getName(mailReadPo.getPlatform()))
                                                        + "," + "所在页面 : "+ mailReadPo.getPageType()
                                                        + ", 广告名称 : " + mailReadPo.getName()
                                                        + " , 广告位 : " + mailReadPo.getCodeName()
                                                        + "<br>");
                                    }
                                }
                                // Remaining time is taken from the first of this recipient's ads.
                                if(firstOwn != null && firstOwn.getWarnTime()!=null){
                                    int hours = firstOwn.getWarnTime()/60;
                                    // Days are appended only when hours/24 is at least 2. Example:
                                    // a warnTime of 3000 minutes gives 50 hours, so 2天2小时 is
                                    // added; 1500 minutes gives 25 hours, 25/24 = 1, and nothing
                                    // is added.
                                    if(!(hours/24<=1)){
                                        sb.append("将于").append(hours/24 ).append("天").append(hours%24).append("小时后过期。").append("<br>");
                                    }
                                }
                                EmailUtil.sendMail(mailPre,email,sb);
                            }
                        }
                        // The digest goes out whether or not any owner mail was sent.
                        EmailUtil.sendMail("Below ad(s) will be expired",sendTo, emailContent);
                    }else {
                        logger.info("No ads will expired in 24 hours.");
                    }
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    logger.error("Send ad expired mail exception", e);
                }
            }
            //首次延迟30秒执行，之后每隔sendIntervalMinus分钟执行一次
        }, 30*1000, 60000*sendIntervalMinus, TimeUnit.MILLISECONDS);
    }

    /**
     * Stops the scheduler; Spring calls it when the bean is destroyed.
     */
    public void shutdown() {
        // Under the executor's default policy, periodic runs are cancelled on shutdown; a run
        // already in progress is not interrupted.
        service.shutdown();
    }
}
