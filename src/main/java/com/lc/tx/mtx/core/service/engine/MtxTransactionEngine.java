/*
 * Participants pile up per transaction id for the life of the bean and are read back by id.
 */
package com.lc.tx.mtx.core.service.engine;

import com.lc.tx.mtx.common.bean.entity.MtxTxParticipant;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.springframework.stereotype.Component;

/** Records the participants of each transaction in memory. */
@Component
public class MtxTransactionEngine {

  /**
   * Lists are CopyOnWriteArrayList, so readers can iterate while another thread adds.
   */
  private final Map<String, List<MtxTxParticipant>> participants = new ConcurrentHashMap<>();

  public void registerParticipant(final MtxTxParticipant participant) {
    // computeIfAbsent creates the list atomically, so two first registrations for one id share a
    // list. transId must be set beforehand, because ConcurrentHashMap rejects null keys.
    participants.computeIfAbsent(participant.getTransId(), id -> new CopyOnWriteArrayList<>()).add(participant);
  }

  public List<MtxTxParticipant> findParticipants(final String transId) {
    // Returns the stored list itself, or an immutable empty list for an unknown id.
    return participants.getOrDefault(transId, Collections.emptyList());
  }
}
