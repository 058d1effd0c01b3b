package com.jaldevik.clienthousekeeping.util;

import android.content.Context;

import com.jaldevik.clienthousekeeping.entity.AuntBean;
import com.jaldevik.clienthousekeeping.request.FileCache;

import java.util.ArrayList;

/**
 * 候选阿姨，存在文件 candidate_list.ser 里
 */
public final class CandidateManager {
	private final Context context;

	private CandidateManager(Context context) {
		this.context = context;
	}

	public static CandidateManager getInstance(Context context) {
		return new CandidateManager(context);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<AuntBean> getCandidates() {
		Object candidates = FileCache.readFile(context, "candidate_list.ser");
		return candidates == null ? new ArrayList<AuntBean>() : (ArrayList<AuntBean>) candidates;
	}

	public void saveCandidates(ArrayList<AuntBean> candidates) {
		FileCache.writeFile(context, candidates, "candidate_list.ser");
	}
}
