/*
 * Mails each owner of soon-to-expire ads an HTML table of their own ads, on a background loop.
 * init runs after injection and starts a daemon thread that fetches the ads and collects the
 * distinct owner addresses with emailsSet. For each address it builds one table with
 * mailContentSet, which adds a row per matching ad through columnSplit and warnTimeHandle, and
 * sends it from sendFrom. It then sleeps refreshTime and repeats. Ads with no owner address get no
 * mail.
 */
package com.calvatro.ad.service.alertMailJob;

import com.calvatro.ad.business.read.manage.AdSourceReadManage;
import com.calvatro.ad.model.constant.PlatformTypeEnum;
import com.calvatro.ad.model.po.MailReadPo;
import com.calvatro.ad.service.util.EmailUtilNew;
import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

public class ExpiredJobNew {
    public static Logger logger = LoggerFactory.getLogger(ExpiredJobNew.class);

    @Autowired
    private AdSourceReadManage adSourceReadManage;

    @Value("#{configProperties['sendIntervalMinus']}")
    private long sendIntervalMinus = 30;//发送预警邮件间隔控制(分钟)
    @Value("#{configProperties['isSendErrorMail']}")
    private boolean isSendErrorMail = true;//是否发送错误邮件开关
    @Value("#{configProperties['sendTo']}")
    private String sendTo = "alerts@company.example";//发送到邮箱地址
    @Value("#{configProperties['isMutipleSend']}")
    private boolean isMutipleSend = false;
    @Value("#{configProperties['sendFrom']}")
    private String sendFrom = "示例企业";
    private final String mailPre = "广告过期预警通知";
    /**
     * The loop sleeps this fixed 1,800,000 ms (30 minutes) after every pass, including failed
     * ones.
     */
    private static int refreshTime = 1800000;// 30分钟执行一次

    @PostConstruct
    public void init() {
        mailSendingJob();
    }

    public void mailSendingJob(){

        Thread scanMailThread = new Thread(new Runnable() {
            public void run() {
                // The loop has no exit; setDaemon below keeps it from holding the JVM open.
                while (true) {
                    try {
                        List<MailReadPo> mailReadPos = adSourceReadManage.getExpiredAdSource();
                        if (CollectionUtils.isNotEmpty(mailReadPos)) {
                            // Addresses are compared as written, matching the equals check in
                            // mailContentSet, so two spellings of one address get two separate
                            // mails.
                            Set<String> emailSet = emailsSet(mailReadPos);
                            for (String e : emailSet) {
                                String mailContent = mailContentSet(mailReadPos, e);
                                if (ObjectUtil.isBlank(mailContent)) {
                                    continue;
                                }
                                EmailUtilNew.sendMailFromCompanyName(mailPre, e, mailContent,
                                        sendFrom);
                            }
                            logger.info("scanMail success " + emailSet);
                        } else {
                            logger.info("scanMail success no email find");
                        }
                        logger.info("scanMail start reload .................");
                    } catch (Exception e) {
                        OdyExceptionFactory.log(e);
                        logger.error(e.getMessage(),e);
                    }finally {
                        // Sleeping in finally means a pass that throws still waits the full
                        // interval before the next try. An interrupt is only logged, so the loop
                        // goes on.
                        try {
                            Thread.sleep(refreshTime);
                        } catch (InterruptedException e) {
                            logger.info(e.getMessage());
                        }
                    }
                }
            }
        });
        scanMailThread.setDaemon(true);
        scanMailThread.setName("scanMail");
        scanMailThread.start();
    }

    /**
     * 获取邮箱set
     * @param mailReadPos
     * @return 去重后的非空邮箱集合
     */
    private Set<String> emailsSet(List<MailReadPo> mailReadPos){
        Set<String> emailSet = new HashSet<>();
        for (MailReadPo mailReadPo : mailReadPos) {
            if (null != mailReadPo.getEmail()){
                emailSet.add(mailReadPo.getEmail());
            }
        }
        return emailSet;
    }

    /**
     * 邮箱内容拼接
     * @param mailReadPos
     * @param email
     * @return 该邮箱对应的HTML表格内容，列表为空时返回null
     */
    private String mailContentSet(List<MailReadPo> mailReadPos,String email){
        // Returns null for an empty list. Otherwise the result always has the header and closing
        // tags, even when no row matches.
        if (CollectionUtils.isEmpty(mailReadPos)){
            return null;
        }
        String res = "<div>以下广告即将过期，请尽快处理<div><br><table border=\"1\"><thead><tr>" +
                "<th>序号</th>" +
                "<th>平台</th>" +
                "<th>所属页面</th>" +
                "<th>广告位编号</th>" +
                "<th>广告位名称</th>" +
                "<th>广告编号</th>" +
                "<th>广告名称</th>" +
                "<th>广告有效期</th>" +
                "<th>广告剩余时间</th></tr></thead><tbody>";
        int index=1;
        // i runs from 1, so items are read at i-1. index counts only matching ads, so table
        // numbers stay 1, 2, 3 with no gaps. Example: for owners [x, y, x], mail to x gets rows 1
        // and 2 from the first and third ads.
        for (int i = 1; i <= mailReadPos.size(); i++) {
            // Blank addresses are skipped before the case-sensitive equals.
            if (!StringUtil.isBlank(mailReadPos.get(i-1).getEmail()) && mailReadPos.get(i-1).getEmail().equals(email)){
                res += columnSplit(mailReadPos.get(i-1),index++);
            }

        }
        res +="</tbody></table>";
        return res;
    }

    /**
     * 拼接
     * @param mailReadPo
     * @param index
     * @return 表格中的一行
     */
    private String columnSplit(MailReadPo mailReadPo,Integer index){
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String res = "<tr>";
        // Values are concatenated as they are, with no HTML escaping; a null field prints as null.
        res += "<td>"+index+"</td>";
        res += "<td>"+(PlatformTypeEnum.getName(mailReadPo.getPlatform()))+"</td>";
        res += "<td>"+(mailReadPo.getPageType())+"</td>";
        res += "<td>"+(mailReadPo.getAdCodeId())+"</td>";
        res += "<td>"+(mailReadPo.getCodeName())+"</td>";
        res += "<td>"+(mailReadPo.getAdSourceId())+"</td>";
        res += "<td>"+(mailReadPo.getName())+"</td>";
        // A null end time makes format throw. That ends the whole pass in the loop's catch, so no
        // later owner gets mail on that pass.
        res += "<td>"+(sdf.format(mailReadPo.getEndTime()))+"</td>";
        res += "<td>"+warnTimeHandle(mailReadPo.getWarnTime())+"</td>";
        res += "</tr>";
        return res;
    }


    /**
     * 剩余广告时间显示优化
     * @param warnTime
     * @return 剩余时间文字描述
     */
    private String warnTimeHandle(Integer warnTime){
        //邮件剩余时间优化
        String res = "";
        // When ObjectUtil.isBlank reports the value blank, or it is 0, the cell shows 未知.
        if (ObjectUtil.isBlank(warnTime) || warnTime==0){
            res = "未知";
        }else {
            // Minutes are truncated to whole hours. Examples: 90 gives 1 hour, shown as 1小时; 59
            // gives 0小时; 1440 gives 24 hours, shown as 1天; 1500 gives 25 hours, shown as 1天1小时.
            int hours = warnTime/60;
            if (hours / 24 < 1){
                res = hours + "小时";
            }else {
                if (hours % 24 == 0){
                    res += hours / 24 + "天";
                }else {
                    res += hours / 24 + "天" + hours % 24 + "小时";
                }
            }
        }
        return res;
    }

    /**
     * Prints yesterday's date as yyyy-MM-dd; it does not touch the job.
     */
    public static void main(String[] args) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date =new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -1);
        date = calendar.getTime();
        System.out.println(sdf.format(date));
    }
}
