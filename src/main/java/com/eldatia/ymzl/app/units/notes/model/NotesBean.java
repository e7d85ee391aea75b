/*
 * Plain note data: at construction, portrait defaults to the Pdu.dp value for p.user.profile.icon
 * and nickname to a fixed literal.
 */
package com.eldatia.ymzl.app.units.notes.model;

import cn.net.liantigou.pdu.Pdu;

public class NotesBean {

    public String id;
    public String qid;
    public String portrait = Pdu.dp.get("p.user.profile.icon");
    public String nickname = "我发表于";
    public String question;
    public String content;
    public String addtime;
}
